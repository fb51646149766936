// Stand-in for androidx.activity.compose.BackHandler (renamed): while enabled, a back press runs onBack instead of
// leaving the screen; the innermost (last composed) handler wins.
package unnamed;

public final class BackHandling {
    public static void register(boolean enabled, ProvidedValueFactory onBack, ComposeContext composer, int changed) {
        // Never removed, unlike BackHandler.
        if (enabled) {
            ((UiComposer) composer).backHandlers.add(onBack);
        }
    }
}
