/*
 * Holds one instance per service for the whole process and hands them to the entry points and
 * injection sites. Each field pairs a service with a numeric id. single wraps a SwitchingProvider
 * for that id in a DoubleCheck, which keeps the one instance it yields. SwitchingProvider receives
 * this component along with the id.
 */
package unnamed;

/**
 * The app's dependency component, one per process. Every provider builds through SwitchingProvider
 * under its id and keeps that one instance (DoubleCheck), so all readers share each singleton.
 */
public final class AppComponent implements AppComponentEntry, CleanupProgressWidgetEntryPoint,
        BootReceiverEntryPoint, EngagementReceiverEntryPoint {
    public final ContextModule contextModule;

    /**
     * Each id selects what SwitchingProvider builds, so renumbering a field changes which service
     * it yields. Two fields sharing an id would still hold separate instances.
     */
    public final InstanceProvider runtimeConfigProvider = single(0);
    public final InstanceProvider telemetryProvider = single(1);
    public final InstanceProvider appPreferencesProvider = single(2);
    public final InstanceProvider serverConfigProvider = single(3);
    public final InstanceProvider httpClientProvider = single(4);
    public final InstanceProvider licenseCheckerProvider = single(5);
    public final InstanceProvider purchaseManagerProvider = single(6);
    public final InstanceProvider appStateProvider = single(7);
    public final InstanceProvider deviceInfoProvider = single(8);
    public final InstanceProvider premiumRepositoryProvider = single(9);
    public final InstanceProvider premiumApiProvider = single(10);
    public final InstanceProvider appResourcesProvider = single(11);
    public final InstanceProvider appInitializerProvider = single(12);
    public final InstanceProvider activityLauncherProvider = single(13);
    public final InstanceProvider activityTrackerProvider = single(14);
    public final InstanceProvider usageLimitsProvider = single(15);
    public final InstanceProvider scanCoordinatorProvider = single(16);
    public final InstanceProvider widgetStoreProvider = single(17);
    public final InstanceProvider usageCounterProvider = single(18);
    public final InstanceProvider reviewProgressProvider = single(19);
    public final InstanceProvider notificationHelperProvider = single(20);
    public final InstanceProvider widgetUpdaterProvider = single(21);
    public final InstanceProvider mediaIndexerProvider = single(22);
    public final InstanceProvider indexStateProvider = single(23);
    public final InstanceProvider mediaStoreProvider = single(24);
    public final InstanceProvider dispatchersProvider = single(25);
    public final InstanceProvider remoteConfigProvider = single(26);
    public final InstanceProvider notificationSchedulerProvider = single(27);
    public final InstanceProvider crashReporterProvider = single(28);
    public final InstanceProvider errorHandlerProvider = single(29);
    public final InstanceProvider activityStarterProvider = single(30);
    public final InstanceProvider analyticsProvider = single(31);
    public final InstanceProvider settingsStoreProvider = single(32);
    public final InstanceProvider sessionStoreProvider = single(33);
    public final InstanceProvider proStatusProvider = single(34);
    public final InstanceProvider paywallPlanProvider = single(35);
    public final InstanceProvider imageServiceProvider = single(36);
    public final InstanceProvider engagementNotifierProvider = single(37);
    public final InstanceProvider trustedClockProvider = single(39);
    public final InstanceProvider widgetPromptProvider = single(40);
    public final InstanceProvider cleanupStatsProvider = single(41);
    public final InstanceProvider mediaRepositoryProvider = single(42);
    public final InstanceProvider widgetEnvironmentProvider = single(43);
    public final InstanceProvider navigatorProvider = single(44);
    public final InstanceProvider deepLinkHandlerProvider = single(45);
    public final InstanceProvider reminderSchedulerProvider = single(46);
    public final InstanceProvider swipeLimitProvider = single(47);
    public final InstanceProvider swipeLimitTrackerProvider = single(48);
    public final InstanceProvider mediaStoreQueryProvider = single(49);

    // Other names the injection sites use for the same singletons.
    public final InstanceProvider appSettingsStoreProvider = settingsStoreProvider;
    /**
     * These reuse the provider objects above instead of calling single again, so both names yield
     * the same instance. This works only because Java runs field initializers in textual order;
     * declaring an alias before its source would copy null.
     */
    public final InstanceProvider widgetSnapshotStoreProvider = widgetStoreProvider;
    public final InstanceProvider widgetPinPromptProvider = widgetPromptProvider;
    /**
     * The subscription store and the premium repository are the same object, built under id 9.
     */
    public final InstanceProvider subscriptionStoreProvider = premiumRepositoryProvider;
    public final InstanceProvider keyValueStoreProvider = appPreferencesProvider;

    /**
     * Field initializers run before this body, so every provider is created while contextModule is
     * still null. Nothing may call get() on a provider from within those initializers.
     */
    public AppComponent(ContextModule contextModule) {
        this.contextModule = contextModule;
    }

    /**
     * Each call makes a new DoubleCheck with its own cache, so calling single twice with one id
     * would give two instances of that service.
     */
    private InstanceProvider single(int id) {
        return new DoubleCheck(new SwitchingProvider(this, id));
    }

    /**
     * Returns the instance id 19 yields, cast to ReviewProgressSource. If SwitchingProvider builds
     * another type for that id, the cast throws ClassCastException.
     */
    public ReviewProgressSource reviewProgress() {
        return (ReviewProgressSource) reviewProgressProvider.get();
    }
}
