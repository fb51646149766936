// Stand-in for androidx.lifecycle.ProcessLifecycleOwner (renamed): the whole process's lifecycle, moved by the
// activity callbacks as Android's does (started while any activity is started, resumed while any is resumed).
// Android attaches it through a startup provider; this stand-in attaches to the running application on first use.
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class ProcessLifecycle implements LifecycleOwner {
    public static final ProcessLifecycle instance = new ProcessLifecycle();

    public final ProcessRegistry lifecycle = new ProcessRegistry();

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** The process lifecycle of the running application (a new application starts a new one). */
    public final class ProcessRegistry extends Lifecycle {
        private Application application;
        /**
         * createUnsafe skips the main-thread check. Android's ProcessLifecycleOwner builds its
         * registry with that check, so it rejects observer calls from other threads.
         */
        private LifecycleRegistry registry = LifecycleRegistry.createUnsafe(ProcessLifecycle.this);
        private int started;
        private int resumed;

        private synchronized LifecycleRegistry attached() {
            Application current = currentApplication();
            if (current != null && current != application) {
                application = current;
                started = 0;
                resumed = 0;
                registry = LifecycleRegistry.createUnsafe(ProcessLifecycle.this);
                registry.handleLifecycleEvent(Event.ON_CREATE);
                LifecycleRegistry target = registry;
                current.registerActivityLifecycleCallbacks(new Callbacks(target));
            }
            return registry;
        }

        @Override
        public void addObserver(LifecycleObserver observer) {
            attached().addObserver(observer);
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            attached().removeObserver(observer);
        }

        @Override
        public State getCurrentState() {
            return attached().getCurrentState();
        }

        private final class Callbacks implements Application.ActivityLifecycleCallbacks {
            private final LifecycleRegistry target;

            Callbacks(LifecycleRegistry target) {
                this.target = target;
            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (target == registry && started++ == 0) target.handleLifecycleEvent(Event.ON_START);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (target == registry && resumed++ == 0) target.handleLifecycleEvent(Event.ON_RESUME);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // ON_PAUSE here and ON_STOP below go out as soon as the count reaches zero.
                // Android's ProcessLifecycleOwner delays both, so an activity recreated for a
                // configuration change does not briefly pause or stop the process.
                if (target == registry && --resumed == 0) target.handleLifecycleEvent(Event.ON_PAUSE);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (target == registry && --started == 0) target.handleLifecycleEvent(Event.ON_STOP);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        }
    }

    /** The application of this process, as the framework's ActivityThread holds it. */
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
