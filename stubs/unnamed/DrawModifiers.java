// Stand-in for Compose's Modifier.drawBehind (renamed): the draw block is kept on the chain; nothing renders it.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DrawModifiers {
    public static UiModifier drawBehind(UiModifier modifier, Function1 onDraw) {
        return modifier.then(onDraw);
    }
}
