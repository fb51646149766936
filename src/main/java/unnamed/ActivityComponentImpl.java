/*
 * Pairs the process-wide AppComponent with the activity's retained component manager, and lists
 * through viewModelKeys the class names of six view models.
 */
package unnamed;

import java.util.Set;

/** MainActivity's component: the app component's singletons plus the activity's retained part. */
public final class ActivityComponentImpl implements FactoryEntryPoint {
    public final AppComponent singletonComponent;
    public final RetainedComponentManager retainedComponent;

    public ActivityComponentImpl(AppComponent singletonComponent, RetainedComponentManager retainedComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
    }

    /** The view models ComponentBuilder builds. */
    @Override
    public KeySet viewModelKeys() {
        // Set.of throws IllegalArgumentException on a duplicate element, so each class listed here
        // must be distinct.
        return new KeySet(Set.of(RouteModel.class.getName(), ArchiveModel.class.getName(), Settings.class.getName(),
                PremiumViewModel.class.getName(), PhotoReviewViewModel.class.getName(), PaywallViewModel.class.getName()));
    }
}
