// Stand-in for androidx.compose.ui.platform.ComposeView (renamed): composes its content with the composer stand-in
// once attached to a window, and again whenever a state the content read is written.
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import android.content.Context;

public class ComposeHostView extends Host {
    public final UiComposer composer = new UiComposer();
    private ContentLambda content;

    public ComposeHostView(Context context) {
        super(context);
        composer.host = this;
    }

    /**
     * Ignored here, unlike ComposeView, which composes under the parent context it is given.
     */
    public void setParentCompositionContext(Object parent) {
    }

    public void setContent(ContentLambda content) {
        this.content = content;
        if (isAttachedToWindow()) {
            composer.compose(content);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (content != null) {
            composer.compose(content);
        }
    }

    // AndroidComposeView's members that MeasureDelegate reads: the density and layout direction of the view, and the
    // observer of the snapshot states that placement reads (changes are handled on the main thread).
    private NodeSnapshotObserver snapshotObserver;

    public DensityInfo getDensity() {
        return new FixedDensity(getResources().getDisplayMetrics().density, getResources().getConfiguration().fontScale);
    }

    public LayoutDirection getComposeLayoutDirection() {
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL ? LayoutDirection.Rtl : LayoutDirection.Ltr;
    }

    public NodeSnapshotObserver getSnapshotObserver() {
        if (snapshotObserver == null) {
            androidx.compose.runtime.snapshots.SnapshotStateObserver observer = new androidx.compose.runtime.snapshots.SnapshotStateObserver(callback -> {
                post(callback::invoke);
                return kotlin.Unit.INSTANCE;
            });
            observer.start();
            snapshotObserver = new NodeSnapshotObserver(observer);
        }
        return snapshotObserver;
    }
}
