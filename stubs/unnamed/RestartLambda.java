// Stand-in for a Compose compiler restart lambda (renamed): reruns one composable with its captured arguments.
package unnamed;

import android.graphics.drawable.Drawable;
import kotlin.jvm.functions.Function2;

public final class RestartLambda implements Function2<UiComposer, Integer, kotlin.Unit> {
    public final byte kind;
    public final int changed;
    public final Object receiver;
    public final Object argument;

    public RestartLambda(byte kind, int changed, Object receiver, Object argument) {
        this.kind = kind;
        this.changed = changed;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public kotlin.Unit invoke(UiComposer composer, Integer ignored) {
        // Kind 3: WidgetRenderer's drawable box; the caller's flags are forced to "changed" (bit 0).
        ((WidgetRenderer) receiver).drawableCanvas((Drawable) argument, composer, changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
