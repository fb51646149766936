/*
 * Constructs the application's components by an integer id. Each provider instance is bound to one
 * id, and get switches on it to build that one object. Its inputs come from the AppComponent,
 * either the context module's Context or another provider on the same component, so building one
 * id can first run other providers. get keeps no cache of its own, and every call runs the
 * constructor again. An id without a case, such as 38 or anything above 49, ends in an
 * AssertionError.
 */
package unnamed;

import android.content.Context;

import photo.organizer.tem.core.reviewprogress.ReviewProgressStore;
import photo.organizer.tem.navigation.Route;
import photo.organizer.tem.core.webpremium.WebPremiumApi;
import photo.organizer.tem.core.webpremium.WebPremiumRepository;
import photo.organizer.tem.core.webpremium.WebPremiumService;
import photo.organizer.tem.core.widget.WidgetSnapshotStore;

public final class SwitchingProvider implements InstanceProvider {

	/**
	 * Component whose context module and providers supply every input; this class only reads it.
	 */
	public final AppComponent module;
	public final byte id;

	public SwitchingProvider(AppComponent module, int id) {
		this.module = module;
		// The cast keeps only the low 8 bits. Ids 0 to 127 are unchanged, while 300 would be
		// stored as 44 and 255 as -1, so ids must stay below 128 to reach the intended case.
		this.id = (byte) id;
	}

	/**
	 * Builds the object for id on each call and resolves inputs at call time through the
	 * component's providers; an exception thrown while building an input propagates out of this
	 * call.
	 */
	@Override
	public final Object get() {
		// Local copies of the two fields, read once for the switch and all its cases.
		AppComponent module = this.module;
		byte id = this.id;
		switch (id) {
			case 0: {
				// The Context is read directly from the context module rather than through a
				// provider.
				Context context = module.contextModule.context;
				return new RuntimeConfig(context);
			}
			case 1: {
				// Each input is fetched through its provider and cast to the constructor's
				// parameter type; a provider returning another type fails here with
				// ClassCastException.
				AppPreferences preferences = (AppPreferences) module.appPreferencesProvider.get();
				return new Telemetry(preferences);
			}
			case 2: {
				Context context = module.contextModule.context;
				return new AppPreferences(context);
			}
			case 3: {
				AppPreferences preferences = (AppPreferences) module.appPreferencesProvider.get();
				// The providers run in fetch order, preferences then client, while the constructor
				// takes them the other way round.
				HttpClient httpClient = (HttpClient) module.httpClientProvider.get();
				return new ServerConfig(httpClient, preferences);
			}
			case 4: {
				// both timeouts are 20 seconds
				HttpClientBuilder builder = new HttpClientBuilder();
				builder.connectTimeoutMillis = Durations.secondsToMillis(20L);
				builder.readTimeoutMillis = Durations.secondsToMillis(20L);
				// The builder is passed only after both timeout fields are set, so the client is
				// constructed with both values in place.
				return new HttpClient(builder);
			}
			case 5: {
				PurchaseManager purchaseManager = (PurchaseManager) module.purchaseManagerProvider.get();
				WebPremiumRepository premiumRepository = (WebPremiumRepository) module.premiumRepositoryProvider.get();
				Telemetry telemetry = (Telemetry) module.telemetryProvider.get();
				return new LicenseChecker(purchaseManager, premiumRepository, telemetry);
			}
			case 6: {
				Context context = module.contextModule.context;
				AppState appState = (AppState) module.appStateProvider.get();
				DeviceInfo deviceInfo = (DeviceInfo) module.deviceInfoProvider.get();
				WebPremiumRepository premiumRepository = (WebPremiumRepository) module.premiumRepositoryProvider.get();
				return new PurchaseManager(context, appState, deviceInfo, premiumRepository);
			}
			// AppState here and CurrentActivityHolder in case 14 take no arguments, so these cases
			// touch neither the context module nor any provider.
			case 7:
				return new AppState();
			case 8: {
				Context context = module.contextModule.context;
				return new DeviceInfo(context);
			}
			case 9: {
				WebPremiumService premiumApi = (WebPremiumService) module.premiumApiProvider.get();
				DeviceInfo deviceInfo = (DeviceInfo) module.deviceInfoProvider.get();
				AppPreferences preferences = (AppPreferences) module.appPreferencesProvider.get();
				return new WebPremiumRepository(premiumApi, deviceInfo, preferences);
			}
			case 10: {
				HttpClient httpClient = (HttpClient) module.httpClientProvider.get();
				return new WebPremiumApi(httpClient);
			}
			case 11: {
				Context context = module.contextModule.context;
				return new AppResources(context);
			}
			// AppInitializer takes six inputs, fetched in its argument order; if a later provider
			// throws, the earlier providers have already run.
			case 12: {
				ActivityLauncherHelper activityLauncher = (ActivityLauncherHelper) module.activityLauncherProvider.get();
				Telemetry telemetry = (Telemetry) module.telemetryProvider.get();
				LicenseChecker licenseChecker = (LicenseChecker) module.licenseCheckerProvider.get();
				UsageLimits usageLimits = (UsageLimits) module.usageLimitsProvider.get();
				ServerConfig serverConfig = (ServerConfig) module.serverConfigProvider.get();
				AppPreferences preferences = (AppPreferences) module.appPreferencesProvider.get();
				return new AppInitializer(activityLauncher, telemetry, licenseChecker, usageLimits, serverConfig, preferences);
			}
			case 13: {
				Context context = module.contextModule.context;
				CurrentActivityHolder activityTracker = (CurrentActivityHolder) module.activityTrackerProvider.get();
				return new ActivityLauncherHelper(context, activityTracker);
			}
			case 14:
				return new CurrentActivityHolder();
			case 15: {
				AppPreferences preferences = (AppPreferences) module.appPreferencesProvider.get();
				ServerConfig serverConfig = (ServerConfig) module.serverConfigProvider.get();
				return new UsageLimits(preferences, serverConfig);
			}
			case 16: {
				WidgetSnapshotStore widgetStore = (WidgetSnapshotStore) module.widgetStoreProvider.get();
				UsageCounter usageCounter = (UsageCounter) module.usageCounterProvider.get();
				// Unlike the other inputs, review progress comes from a method on the component
				// rather than a provider field.
				ReviewProgressSource reviewProgress = module.reviewProgress();
				Telemetry telemetry = (Telemetry) module.telemetryProvider.get();
				WidgetUpdater widgetUpdater = (WidgetUpdater) module.widgetUpdaterProvider.get();
				return new ScanCoordinator(widgetStore, usageCounter, reviewProgress, telemetry, widgetUpdater);
			}
			// Like cases 1, 18, 19, 23, 32, 33 and 47, this case builds its object from the
			// preferences alone.
			case 17: {
				AppPreferences preferences = (AppPreferences) module.appPreferencesProvider.get();
				return new WidgetSnapshotStore(preferences);
			}
			case 18: {
				AppPreferences preferences = (AppPreferences) module.appPreferencesProvider.get();
				return new UsageCounter(preferences);
			}
			case 19: {
				AppPreferences preferences = (AppPreferences) module.appPreferencesProvider.get();
				return new ReviewProgressStore(preferences);
			}
			case 20:
				// Java evaluates arguments left to right, so the activity tracker provider runs
				// before the preferences provider.
				return new NotificationHelper(module.contextModule.context, (CurrentActivityHolder) module.activityTrackerProvider.get(), (AppPreferences) module.appPreferencesProvider.get());
			case 21: {
				WidgetSnapshotStore widgetStore = (WidgetSnapshotStore) module.widgetStoreProvider.get();
				// The widget store is fetched first, and the other four inputs are fetched inline
				// in argument order.
				return new WidgetUpdater(widgetStore, (CleanupStats) module.cleanupStatsProvider.get(), (MediaRepository) module.mediaRepositoryProvider.get(), (AppSettingsStore) module.settingsStoreProvider.get(), (WidgetEnvironment) module.widgetEnvironmentProvider.get());
			}
			case 22: {
				IndexState indexState = (IndexState) module.indexStateProvider.get();
				MediaStoreReader mediaStoreReader = (MediaStoreReader) module.mediaStoreProvider.get();
				RuntimeConfig runtimeConfig = (RuntimeConfig) module.runtimeConfigProvider.get();
				// IndexerConfig is created here with no arguments instead of coming from a
				// provider, so each MediaIndexer built by this case gets its own config.
				IndexerConfig indexerConfig = new IndexerConfig();
				return new MediaIndexer(indexState, mediaStoreReader, runtimeConfig, indexerConfig);
			}
			case 23: {
				AppPreferences preferences = (AppPreferences) module.appPreferencesProvider.get();
				return new IndexState(preferences);
			}
			case 24: {
				Context context = module.contextModule.context;
				return new MediaStoreReader(context);
			}
			case 25:
				return new DefaultDispatchers();
			case 26: {
				HttpClient httpClient = (HttpClient) module.httpClientProvider.get();
				AppPreferences preferences = (AppPreferences) module.appPreferencesProvider.get();
				return new RemoteConfigClient(httpClient, preferences);
			}
			case 27: {
				NotificationHelper notificationHelper = (NotificationHelper) module.notificationHelperProvider.get();
				return new NotificationScheduler(notificationHelper);
			}
			case 28: {
				Context context = module.contextModule.context;
				AppState appState = (AppState) module.appStateProvider.get();
				return new CrashReporter(context, appState);
			}
			case 29: {
				AppState appState = (AppState) module.appStateProvider.get();
				return new ErrorHandler(appState);
			}
			case 30: {
				Context context = module.contextModule.context;
				CurrentActivityHolder activityTracker = (CurrentActivityHolder) module.activityTrackerProvider.get();
				return new ActivityStarter(context, activityTracker);
			}
			// Ids 31 and up build what the application, the receivers and the widget inject.
			case 31:
				// A new AnalyticsBackend is created for each Analytics rather than taken from a
				// provider.
				return new Analytics(new AnalyticsBackend());
			case 32:
				return new AppSettingsStore((AppPreferences) module.appPreferencesProvider.get());
			case 33:
				return new SessionStore((AppPreferences) module.appPreferencesProvider.get());
			case 34:
				return new ProStatusManager((PaywallPlanProvider) module.paywallPlanProvider.get(), (WebPremiumRepository) module.premiumRepositoryProvider.get(), (AppSettingsStore) module.settingsStoreProvider.get());
			case 35:
				return new PaywallPlanProvider(module.contextModule.context, (CurrentActivityHolder) module.activityTrackerProvider.get(), (DeviceInfo) module.deviceInfoProvider.get(), (WebPremiumRepository) module.premiumRepositoryProvider.get());
			case 36:
				return new ImageService(module.contextModule.context);
			case 37:
				return new EngagementNotifier(module.contextModule.context, (AppPreferences) module.appPreferencesProvider.get(), (ActivityLauncherHelper) module.activityLauncherProvider.get());
			// Id 38 matches no case and falls through to the AssertionError after the switch.
			case 39:
				return new ServerClock((HttpClient) module.httpClientProvider.get(), (AppPreferences) module.appPreferencesProvider.get());
			case 40:
				return new WidgetPromptController(module.contextModule.context, (WidgetUpdater) module.widgetUpdaterProvider.get(), (AppPreferences) module.appPreferencesProvider.get(), (Analytics) module.analyticsProvider.get(), (AppSettingsStore) module.settingsStoreProvider.get());
			case 41:
				return new CleanupStats((SessionStore) module.sessionStoreProvider.get(), (AppPreferences) module.appPreferencesProvider.get());
			case 42:
				return new MediaRepository((MediaStoreReader) module.mediaStoreProvider.get(), (ReviewProgressStore) module.reviewProgressProvider.get(),
						(MediaStoreQuery) module.mediaStoreQueryProvider.get());
			case 43:
				return new WidgetEnvironment(module.contextModule.context, (WidgetSnapshotStore) module.widgetStoreProvider.get(), (AppSettingsStore) module.settingsStoreProvider.get());
			// The start route is chosen once, when get runs, from the preference value stored at
			// that time.
			case 44:
				// The onboarding is the start until its finish has run once.
				return new NavigatorState(((AppPreferences) module.appPreferencesProvider.get()).readBoolean("onboarding.completed") ? Route.Dashboard.INSTANCE : Route.Onboarding.INSTANCE);
			case 45:
				return new DeepLinkHandler((NavigatorState) module.navigatorProvider.get());
			case 46:
				return new ReminderScheduler(module.contextModule.context, (ActivityLauncherHelper) module.activityLauncherProvider.get());
			case 47:
				return new SwipeLimit((AppPreferences) module.appPreferencesProvider.get());
			case 48:
				// Six inputs, evaluated left to right; the clock comes from trustedClockProvider
				// and is cast to ServerClock.
				return new SwipeLimitTracker((AppPreferences) module.appPreferencesProvider.get(), (EngagementNotifier) module.engagementNotifierProvider.get(),
						(AppSettingsStore) module.settingsStoreProvider.get(), (ProStatusManager) module.proStatusProvider.get(), (SwipeLimit) module.swipeLimitProvider.get(),
						(ServerClock) module.trustedClockProvider.get());
			case 49:
				// Highest id with a case; any id above 49 reaches the throw below.
				return new MediaStoreQuery(module.contextModule.context, (ActivityLauncherHelper) module.activityLauncherProvider.get(), (AppPreferences) module.appPreferencesProvider.get());
		}
		// The byte id widens to int, so this calls AssertionError(int) and the message is the id's
		// decimal value, for example 38.
		throw new AssertionError(id);
	}
}
