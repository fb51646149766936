/*
 * Supplies density, font scale, layout direction, width and ruler lookups through one
 * PlacementBase subclass whose kind picks the target: kind 0 reads a PlaceableNode and any other
 * kind a ComposeHostView. For kind 0, measureIntrinsic resolves a ruler by first asking the
 * ruler's own resolver, then walking from the target up through parent placeables. The walk stops
 * at the first node that holds a stored value or can produce one from its ruler block under
 * snapshot observation. Each return from the walk records the read on the node reached.
 */
package unnamed;

import androidx.collection.MutableScatterMap;
import androidx.collection.ScatterMapKt;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
public final class MeasureDelegate extends PlacementBase {

    /**
     * Chooses how target is cast: 0 for PlaceableNode, anything else for ComposeHostView.
     */
    public final byte kind;
    public final Object target;

    public MeasureDelegate(Object obj, byte b) {
        super();
        this.kind = b;
        this.target = obj;
    }

    @Override
    public float measureIntrinsic(RulerLine bi) {
        switch (this.kind) {
            case 0:
                // A ruler with its own resolver is answered directly, with NaN passed in, and
                // skips both the walk and read recording.
                Function2 a = bi.resolver;
                if (a != null) {
                    return ((Number) a.invoke(this, Float.NaN)).floatValue();
                }
                PlaceableNode s = (PlaceableNode) this.target;
                // Disabled rulers give NaN without walking or recording.
                if (s.rulersDisabled) {
                    return Float.NaN;
                }
                // The current node sits in a Ref so the LambdaTask built below shares the same
                // mutable reference as the loop.
                kotlin.jvm.internal.Ref.ObjectRef obj = new kotlin.jvm.internal.Ref.ObjectRef();
                obj.element = s;
                // Walk up the placeable chain until one of them knows a value for the ruler.
                while (true) {
                    ArrayPair values = ((PlaceableNode) obj.element).rulerValues;
                    int index;
                    float floatValue;
                    // rulerValues holds parallel arrays, keys as RulerLine[] and values as
                    // float[]; a missing ruler or missing arrays read as NaN, meaning unknown.
                    if (values != null && (index = kotlin.collections.ArraysKt.indexOf((RulerLine[]) values.keys, bi)) >= 0) {
                        floatValue = ((float[]) values.values)[index];
                    } else {
                        floatValue = Float.NaN;
                    }
                    if (!Float.isNaN(floatValue)) {
                        ((PlaceableNode) obj.element).recordRulerRead(s.getLayoutNode(), bi);
                        // Converts the value from the coordinates of the node that stored it into
                        // those of the starting node s.
                        return bi.calculateCoordinate(floatValue, ((PlaceableNode) obj.element).getCoordinates(), s.getCoordinates());
                    }
                    PlaceableNode node = (PlaceableNode) obj.element;
                    Function2 rulerBlock = node.rulerBlock;
                    if (rulerBlock != null) {
                        Function1 filter = node.rulerFilter;
                        // A ruler block is consulted only when a filter exists and accepts this
                        // ruler; otherwise the walk moves on to the parent.
                        if (filter != null && ((Boolean) filter.invoke(bi)).booleanValue()) {
                            PlaceableNode current = (PlaceableNode) obj.element;
                            MutableScatterMap readers = current.rulerReaders;
                            if (readers == null) {
                                long[] emptyMetadata = ScatterMapKt.EmptyGroup;
                                readers = new MutableScatterMap();
                                current.rulerReaders = readers;
                            }
                            // One RulerObserver is kept per ruler in the node's readers map,
                            // created on first use; its state is refreshed from getReadState on
                            // every visit.
                            RulerObserver observer = (RulerObserver) readers.get(bi);
                            if (observer == null) {
                                observer = new RulerObserver(current.getReadState(), current, bi);
                                readers.set(bi, observer);
                            }
                            observer.state = current.getReadState();
                            ComposeHostView owner = s.getLayoutNode().owner;
                            // Without an owner or snapshot observer the block is not observed
                            // here, but the read is still recorded and the values are checked
                            // again.
                            if (owner != null) {
                                NodeSnapshotObserver snapshotObserver = ((ComposeHostView) owner).getSnapshotObserver();
                                if (snapshotObserver != null) {
                                    snapshotObserver.observer.observeReads(observer, PlaceableNode.ON_RULER_CHANGED, new LambdaTask(rulerBlock, obj, bi, (byte) 7));
                                }
                            }
                            ((PlaceableNode) obj.element).recordRulerRead(s.getLayoutNode(), bi);
                            // Values are read again after the observed block, which may have
                            // stored this ruler's value on the node.
                            ArrayPair updated = ((PlaceableNode) obj.element).rulerValues;
                            int updatedIndex;
                            float f;
                            if (updated != null && (updatedIndex = kotlin.collections.ArraysKt.indexOf((RulerLine[]) updated.keys, bi)) >= 0) {
                                f = ((float[]) updated.values)[updatedIndex];
                            } else {
                                f = Float.NaN;
                            }
                            if (!Float.isNaN(f)) {
                                return bi.calculateCoordinate(f, ((PlaceableNode) obj.element).getCoordinates(), s.getCoordinates());
                            }
                        }
                    }
                    PlaceableNode parent = ((PlaceableNode) obj.element).getParentPlaceable();
                    // Reaching the top without a value records the read there and reports NaN.
                    if (parent == null) {
                        ((PlaceableNode) obj.element).recordRulerRead(s.getLayoutNode(), bi);
                        return Float.NaN;
                    }
                    obj.element = parent;
                }
            default:
                return super.measureIntrinsic(bi);
        }
    }

    @Override
    public final float getDensity() {
        byte b = this.kind;
        Object obj = this.target;
        switch (b) {
            case 0:
                // Density, font scale and direction come from the node for kind 0, and from the
                // host view's Density and layout direction otherwise.
                return ((PlaceableNode) obj).density();
            default:
                return ((ComposeHostView) obj).getDensity().getDensity();
        }
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        byte b = this.kind;
        Object obj = this.target;
        switch (b) {
            case 0:
                return ((PlaceableNode) obj).getLayoutDirection();
            default:
                return ((ComposeHostView) obj).getComposeLayoutDirection();
        }
    }

    @Override
    public final int getMaxIntrinsicSize() {
        byte b = this.kind;
        Object obj = this.target;
        switch (b) {
            case 0:
                // Both kinds return a width: the placed width of the node or the measured width of
                // the view.
                return ((PlaceableNode) obj).getPlacedWidth();
            default:
                return ((ComposeHostView) obj).getMeasuredWidth();
        }
    }

    @Override
    public final float getFontScale() {
        byte b = this.kind;
        Object obj = this.target;
        switch (b) {
            case 0:
                return ((PlaceableNode) obj).fontScale();
            default:
                return ((ComposeHostView) obj).getDensity().getFontScale();
        }
    }
}
