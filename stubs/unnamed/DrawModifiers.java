// Stand-in for Compose's Modifier.drawBehind (renamed): the draw block is kept on the chain; nothing renders it.
package unnamed;

public final class DrawModifiers {
    public static UiModifier drawBehind(UiModifier modifier, Binder onDraw) {
        return modifier.then(onDraw);
    }
}
