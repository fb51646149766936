/*
 * Application entry point that builds the app-wide component lazily and copies its services into
 * fields. It records a launch analytics event with a first-launch flag, observes the process
 * lifecycle, and clears image caches when memory is under pressure. onCreate calls
 * injectDependencies, which fills the fields and then runs the base onCreate, so every later step
 * can read them. A field left null makes its first use throw an uninitialized-property error.
 */
package photo.organizer.tem;

import android.app.Application;
import android.content.ComponentCallbacks2;

import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;

import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.AppComponent;
import unnamed.AppStartObserver;
import unnamed.CacheStore;
import unnamed.ComponentHolder;
import unnamed.ComponentSupplier;
import unnamed.EngagementNotifier;
import unnamed.ImageService;
import unnamed.KeyValueStore;
import unnamed.LazyComponentManager;
import unnamed.ProStatusManager;
import unnamed.ProcessLifecycle;
import unnamed.ServerClock;
import unnamed.SessionStore;
import unnamed.AppSettingsStore;
import unnamed.StoreSdk;
import unnamed.SubscriptionStore;
import unnamed.WidgetPrompt;
import unnamed.WidgetUpdater;

public final class NixoApplication extends Application implements ComponentHolder {
    /**
     * Set on the first injection, so a later call does not reassign any fields.
     */
    public boolean initialized = false;
    public Analytics analytics;
    public AppSettingsStore launchStore;
    public SessionStore sessionStore;
    public ProStatusManager proStatusManager;
    public ImageService imageService;
    public StoreSdk storeSdk;
    public EngagementNotifier engagementNotifier;
    public WidgetUpdater widgetUpdater;
    public SubscriptionStore subscriptionStore;
    public ServerClock trustedClock;
    public WidgetPrompt widgetPrompt;

    /**
     * Shared by injectDependencies and component(), so both read the same component instance.
     */
    public final LazyComponentManager lazyComponent = new LazyComponentManager(new ComponentSupplier(this, (byte) 17));

    /**
     * storeSdk is the one field created directly rather than taken from the component.
     */
    public final void injectDependencies() {
        if (!initialized) {
            initialized = true;
            AppComponent component = (AppComponent) lazyComponent.component();
            this.analytics = (Analytics) component.analyticsProvider.get();
            this.launchStore = (AppSettingsStore) component.settingsStoreProvider.get();
            this.sessionStore = (SessionStore) component.sessionStoreProvider.get();
            this.proStatusManager = (ProStatusManager) component.proStatusProvider.get();
            this.imageService = (ImageService) component.imageServiceProvider.get();
            this.storeSdk = new StoreSdk((byte)8);
            this.engagementNotifier = (EngagementNotifier) component.engagementNotifierProvider.get();
            this.widgetUpdater = (WidgetUpdater) component.widgetUpdaterProvider.get();
            this.subscriptionStore = (SubscriptionStore) component.subscriptionStoreProvider.get();
            this.trustedClock = (ServerClock) component.trustedClockProvider.get();
            this.widgetPrompt = (WidgetPrompt) component.widgetPromptProvider.get();
        }
        // The base onCreate runs on every call, including calls where the fields were already
        // filled.
        super.onCreate();
    }

    @Override
    public final Object component() {
        return lazyComponent.component();
    }

    @Override
    public final void onCreate() {
        injectDependencies();
        if (this.storeSdk == null) {
            Intrinsics.throwUninitializedPropertyAccessException("storeSdk");
            throw null;
        }
        if (this.launchStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("launchStore");
            throw null;
        }
        // The flag is read before it is written. On a run where the stored value is false,
        // firstLaunch is true. The write below makes every later run read true, so those runs
        // report false.
        boolean firstLaunch = !KeyValueStore.getBoolean(this.launchStore.store, "app.has_launched_before");
        if (this.launchStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("launchStore");
            throw null;
        }
        this.launchStore.store.putBoolean("app.has_launched_before", true);
        if (this.analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
        this.analytics.track(new AnalyticsEvent("app_launched", Collections.singletonMap("is_first_launch", firstLaunch)));
        // Added last, after injection, so the observer sees a fully initialised application.
        ProcessLifecycle.instance.lifecycle.addObserver(new AppStartObserver(this, ProcessLifecycle.instance));
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Caches are cleared in the background and when memory runs low or critical; other levels
        // keep them.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW
                || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            // The trim levels above are ordered: 40 and higher, 10 and 15 clear the caches, while
            // 5 (moderate) and 20 (UI hidden) leave them alone.
            if (this.imageService == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imageService");
                throw null;
            }
            ImageService service = this.imageService;
            // The disk-side cache may be absent, in which case only the in-memory cache is
            // evicted.
            CacheStore cache = service.cacheRef.current();
            if (cache != null) {
                cache.clearAll();
            }
            service.memoryCache.evictAll();
        }
    }
}
