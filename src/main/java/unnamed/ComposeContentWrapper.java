/*
 * Composable lambda whose behavior depends on kind: kind 0 emits an optional content group and
 * then runs the scope lambda, while any other kind wraps a new kind-0 copy of itself with
 * Snapshot.composableLambda and hands it to SurfaceProviders.render. Both paths read the changed
 * bitmask and call skipToGroupEnd instead of running the body when shouldExecute declines.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeContentWrapper implements Function2 {
    public final Function2 content;
    public final byte kind;
    public final Function2 scope;

    public ComposeContentWrapper(Function2 content, Function2 scope, byte kind) {
        this.kind = kind;
        this.content = content;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int intValue;
        switch (this.kind) {
            case 0:
                intValue = ((Number) changed).intValue();
                // Passes bit 0 of changed and whether its low two bits differ from 2; a value of 2
                // there is the case in which the host may skip.
                if (((ComposeHost) composer).shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ComposeHost host = (ComposeHost) composer;
                    // The two branches open groups with different keys, so null and present
                    // content occupy distinct groups; endGroup closes either one before scope
                    // runs.
                    if (this.content == null) {
                        host.startGroup(-1102039173);
                    } else {
                        host.startGroup(795734342);
                        this.content.invoke(host, 0);
                    }
                    host.endGroup(false);
                    this.scope.invoke(host, 0);
                } else {
                    ((ComposeHost) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                intValue = ((Number) changed).intValue();
                if (((ComposeHost) composer).shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Each call builds a fresh kind-0 wrapper holding the same content and scope.
                    SurfaceProviders.render(Snapshot.composableLambda(-459506658, new ComposeContentWrapper(this.content, this.scope, (byte) 0), (ComposeHost) composer), (ComposeHost) composer, 438);
                } else {
                    ((ComposeHost) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;

        }
    }

}
