// Stand-in for Compose's Canvas/Spacer layout (renamed): a leaf that takes only a modifier; the stand-in draws nothing.
package unnamed;

public final class DrawingCanvas {
    public static void render(UiModifier modifier, UiComposer composer, int changed) {
        composer.startRestartGroup(-1);
        composer.changed(modifier);
        composer.endRestartGroup();
    }
}
