// Stand-in for a Compose draw lambda (renamed; kind 11: draws a Drawable onto the draw scope's canvas).
package unnamed;

import kotlin.jvm.functions.Function1;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class DrawableDrawBlock implements Function1 {
    public final Drawable drawable;
    public final byte kind;

    public DrawableDrawBlock(Drawable drawable, byte kind) {
        this.drawable = drawable;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        if (scope instanceof Canvas) {
            drawable.draw((Canvas) scope);
        }
        return kotlin.Unit.INSTANCE;
    }
}
