// Stand-in for Hilt's ActivityComponentManager (renamed): builds the activity's component once, over the app component.
package unnamed;

import photo.organizer.tem.MainActivity;

public final class ActivityComponentHolder {
    public final MainActivity activity;
    public final RetainedComponentManager retainedManager;
    public SavedStateHolder stateHolder;
    private ActivityComponentImpl component;

    public ActivityComponentHolder(MainActivity activity) {
        this.activity = activity;
        this.retainedManager = new RetainedComponentManager(activity);
    }

    public synchronized Object component() {
        if (component == null) {
            // An application that is not a ComponentHolder throws ClassCastException here, unlike
            // Hilt, which throws IllegalStateException.
            AppComponent app = (AppComponent) ((ComponentHolder) activity.getApplication()).component();
            component = new ActivityComponentImpl(app, retainedManager);
        }
        return component;
    }
}
