/*
 * Builds a new view model for each requested class, taking its constructor arguments from the
 * singleton AppComponent's providers. UpdateChecker, SyncCoordinator and SavedStateHandle are not
 * taken from providers but constructed here for each model.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import photo.organizer.tem.core.webpremium.WebPremiumRepository;

/** Builds the app's view models from the component (kind 24: the view-model component). */
public final class ComponentBuilder {
    public final byte kind;
    public final AppComponent singletonComponent;
    public final RetainedComponentManager retainedComponent;
    public final boolean flag;

    public ComponentBuilder(byte kind, AppComponent singletonComponent, RetainedComponentManager retainedComponent, boolean flag) {
        this.kind = kind;
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
        this.flag = flag;
    }

    /**
     * Classes are compared with ==, so only an exact match is built. A subclass of a listed model
     * falls through to the exception at the end.
     */
    public ViewModel create(Class<?> modelClass) {
        if (modelClass == RouteModel.class) {
            AppComponent app = singletonComponent;
            // The UpdateChecker is constructed for each RouteModel from the component's HTTP
            // client and app preferences.
            return new RouteModel((CleanupStats) app.cleanupStatsProvider.get(), (MediaStoreQuery) app.mediaStoreQueryProvider.get(),
                    (IndexState) app.indexStateProvider.get(), new UpdateChecker((HttpClient) app.httpClientProvider.get(), (AppPreferences) app.appPreferencesProvider.get()));
        }
        if (modelClass == Settings.class) {
            AppComponent app = singletonComponent;
            return new Settings((ReminderScheduler) app.reminderSchedulerProvider.get(), (AppSettingsStore) app.settingsStoreProvider.get(),
                    (EngagementNotifier) app.engagementNotifierProvider.get(), (Analytics) app.analyticsProvider.get());
        }
        if (modelClass == PremiumViewModel.class) {
            AppComponent app = singletonComponent;
            // PremiumViewModel receives the raw application context from the context module, plus
            // a SyncCoordinator constructed just for it.
            return new PremiumViewModel(app.contextModule.context, (AppPreferences) app.appPreferencesProvider.get(),
                    (WebPremiumRepository) app.premiumRepositoryProvider.get(), (ProStatusManager) app.proStatusProvider.get(),
                    new SyncCoordinator(), (Analytics) app.analyticsProvider.get());
        }
        if (modelClass == PhotoReviewViewModel.class) {
            AppComponent app = singletonComponent;
            // MediaStoreQuery is the permission provider, the photo source and the delete requester.
            MediaStoreQuery mediaStore = (MediaStoreQuery) app.mediaStoreQueryProvider.get();
            // The single mediaStore fetched above fills three constructor positions, so all three
            // refer to the same instance even if the provider hands out a new object on each
            // get().
            return new PhotoReviewViewModel(mediaStore, (CleanupStats) app.cleanupStatsProvider.get(), app.reviewProgress(),
                    (SwipeLimitTracker) app.swipeLimitTrackerProvider.get(), (Analytics) app.analyticsProvider.get(),
                    (ScanCoordinator) app.scanCoordinatorProvider.get(), (ProStatusManager) app.proStatusProvider.get(),
                    (MediaRepository) app.mediaRepositoryProvider.get(), mediaStore, (AppPreferences) app.appPreferencesProvider.get(),
                    mediaStore, (SessionStore) app.sessionStoreProvider.get(), (WidgetPromptController) app.widgetPromptProvider.get(), new SavedStateHandle());
        }
        if (modelClass == PaywallViewModel.class) {
            return new PaywallViewModel((PaywallPlanProvider) singletonComponent.paywallPlanProvider.get(), (ProStatusManager) singletonComponent.proStatusProvider.get());
        }
        if (modelClass == ArchiveModel.class) {
            return new ArchiveModel(singletonComponent.contextModule.context);
        }
        // Any class without a branch above ends here. A new view model therefore needs its own
        // branch before it can be created.
        throw new IllegalArgumentException("No view model " + modelClass.getName() + " in the app component");
    }
}
