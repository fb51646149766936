/*
 * Runs once MainActivity's context exists. Any kind other than 0 takes the injection path, and the
 * activity's injected flag turns later calls into no-ops.
 */
package unnamed;

import android.content.Context;
import photo.organizer.tem.MainActivity;

/**
 * MainActivity's context-available steps. Kind 0 restores the AppCompat state; kind 1 injects the
 * activity's fields from its component, once.
 */
public final class ContextReadyListener implements ContextAvailableListener {
    public final MainActivity activity;
    public final byte kind;

    public ContextReadyListener(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (kind == 0) {
            // Consumes the restored state stored under the AppCompat key.
            activity.savedStateController.registry.consumeRestoredStateForKey("androidx:appcompat");
            return;
        }
        if (!activity.injected) {
            // The flag is set before the providers are read, so a provider that throws leaves
            // injection marked done and it is not retried.
            activity.injected = true;
            // Casts activity.component() to ActivityComponentImpl; any other component type throws
            // ClassCastException here.
            AppComponent app = ((ActivityComponentImpl) activity.component()).singletonComponent;
            activity.resultBridge = (ActivityLauncherHelper) app.activityLauncherProvider.get();
            activity.activityProvider = (CurrentActivityHolder) app.activityTrackerProvider.get();
            activity.deepLinks = (DeepLinkHandler) app.deepLinkHandlerProvider.get();
        }
    }
}
