/*
 * Composable body that draws a toggle icon. With an explicit size it emits a row layout node,
 * sized and aligned by the selected flag, holding the icon; otherwise it draws the icon directly
 * with the given modifier. In both branches the click action is remembered and rebuilt only when
 * the interaction source changes or nothing is remembered yet.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleContent implements Function2 {

    public final long size;

    public final boolean selected;

    public final UiModifier modifier;

    public final InteractionState interactionSource;

    public ToggleContent(long size, boolean selected, UiModifier modifier, InteractionState interactionSource) {
        this.size = size;
        this.selected = selected;
        this.modifier = modifier;
        this.interactionSource = interactionSource;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        LayoutHost host = (LayoutHost) p1;
        int changedFlags = (Integer) p2;
        // The host decides from the change flags whether to recompose; when it declines, the whole
        // group is skipped.
        if (host.shouldRun(changedFlags & 1, (changedFlags & 3) != 2)) {
            long thisSize = size;
            boolean checked = selected;
            UiModifier thisModifier = modifier;
            InteractionState source = interactionSource;
            EmptyMarker empty = ComposerDefaults.EMPTY;
            // A packed size of two NaN halves means no explicit size was given.
            if (thisSize != 9205357640488583168L) {
                // Each branch opens its own group key, so switching between sized and unsized
                // content is treated as new content, not reused.
                host.startGroup(3458246);
                ToggleArrangement alignment = checked ? ToggleArrangements.SELECTED : ToggleArrangements.UNSELECTED;
                UiModifier sized = SizeModifiers.sized(thisModifier, DpSizes.width(thisSize), DpSizes.height(thisSize), 0.0F, 0.0F, 12);
                RowMeasurePolicy policy = RowPolicies.create(alignment, CommonConstants.ROW_ALIGNMENT, host, 0);
                // The compound key hash is taken before the node starts, so it names this position
                // in the composition.
                int currentCompositeKeyHash = Long.hashCode(host.compoundKeyHash);
                LocalValueMap locals = host.currentLocals();
                UiModifier materialized = ModifierMaterializer.materialize(host, sized);
                UiNode.COMPANION.getClass();
                host.startNode();
                // A new layout node is created only while inserting; on recomposition the existing
                // node is reused.
                if (host.inserting) {
                    host.createNode(NodeConstructors.LAYOUT_NODE);
                } else {
                    host.reuseNode();
                }
                // The measure policy, locals, key hash and modifier are written to the node in a
                // fixed order after it is created or reused.
                NodeUpdater.set(ThemeTypography.SET_MEASURE_POLICY, host, policy);
                NodeUpdater.set(ThemeTypography.SET_LOCALS, host, locals);
                Integer keyHash = currentCompositeKeyHash;
                NodeUpdater.set(ThemeTypography.SET_KEY_HASH, host, keyHash);
                NodeUpdater.applyHashUpdate(host);
                NodeUpdater.set(ThemeTypography.SET_MODIFIER, host, materialized);
                boolean sourceChanged = host.changed(source);
                Object onClick = host.rememberedValue();
                // The EMPTY sentinel means nothing was remembered yet, so the first composition
                // also builds the click action.
                if (sourceChanged || onClick == empty) {
                    onClick = new ToggleClickAction(source, (byte) 0);
                    host.updateRememberedValue(onClick);
                }
                ToggleIcon.render(6, (ProvidedValueFactory) onClick, host, ModifierRoot.INSTANCE, checked);
                // Closes the node and then the group opened at its start, in reverse order of
                // opening.
                host.endGroup(true);
                host.endGroup(false);
            } else {
                host.startGroup(4389176);
                boolean sourceChanged = host.changed(source);
                Object onClick = host.rememberedValue();
                if (sourceChanged || onClick == empty) {
                    onClick = new ToggleClickAction(source, (byte) 1);
                    host.updateRememberedValue(onClick);
                }
                ToggleIcon.render(0, (ProvidedValueFactory) onClick, host, thisModifier, checked);
                host.endGroup(false);
            }
        } else {
            host.skipGroup();
        }
        return Unit.INSTANCE;
    }
}
