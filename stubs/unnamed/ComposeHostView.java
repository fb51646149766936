// Stand-in for androidx.compose.ui.platform.ComposeView (renamed): composes its content with the composer stand-in
// once attached to a window, and again whenever a state the content read is written.
package unnamed;

import android.content.Context;

public class ComposeHostView extends Host {
    public final UiComposer composer = new UiComposer();
    private ContentLambda content;

    public ComposeHostView(Context context) {
        super(context);
        composer.host = this;
    }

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
}
