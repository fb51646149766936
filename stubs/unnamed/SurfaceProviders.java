// Stand-in for Material3's AlertDialogFlowRow (renamed): the dialog's button row; the stand-in emits a row node
// holding what its content emits. DEFAULT is the spacing holder R8 left a read of.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SurfaceProviders {
    public static final LocalKey DEFAULT = new LocalKey();

    public static void render(Function2 content, ComposeHost composer, int changed) {
        ((UiComposer) composer).emitGroup("Row", null, () -> content.invoke(composer, 0));
    }
}
