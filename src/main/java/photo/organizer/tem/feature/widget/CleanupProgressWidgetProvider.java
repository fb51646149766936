/*
 * Android broadcast receiver for the cleanup-progress home-screen widget. Each broadcast enters
 * through onReceive, which first pulls the snapshot source, settings store and pin-prompt
 * controller from the app component once. It then hands the intent to AppWidgetProvider's
 * dispatch, which calls onUpdate or onAppWidgetOptionsChanged. Both of these redraw through
 * refreshWidget, which loads the stored snapshot, picks a language and pushes views built by
 * WidgetRenderer. A PIN_CONFIRMED intent additionally logs an analytics event and refreshes the
 * pin prompt.
 */
package photo.organizer.tem.feature.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import photo.organizer.tem.core.widget.WidgetSnapshot;
import photo.organizer.tem.core.widget.WidgetSnapshotStore;

import unnamed.AnalyticsEvent;
import unnamed.AppComponent;
import unnamed.AppSettingsStore;
import unnamed.CleanupProgressWidgetCompanion;
import unnamed.ComponentLookup;
import unnamed.Language;
import unnamed.LanguageCompanion;
import unnamed.WidgetPinPromptController;
import unnamed.WidgetSnapshotSource;
import unnamed.WidgetRenderer;

/**
 * Updates home-screen widget instances from the persisted snapshot and reports
 * launcher pin-confirm callbacks.
 */
public final class CleanupProgressWidgetProvider extends AppWidgetProvider {
    public static final CleanupProgressWidgetCompanion Companion = new CleanupProgressWidgetCompanion();
    public WidgetSnapshotSource snapshots;
    public AppSettingsStore settingsStore;
    public WidgetPinPromptController widgetPrompt;
    public volatile boolean injected = false;
    public final Object lock = new Object();

    /**
     * Uses double-checked locking: the volatile flag lets later broadcasts skip the lock, and
     * because the fields are written before the flag, a thread that sees true also sees them. It
     * ends by calling super.onReceive, so the framework callbacks below run only after injection.
     */
    public final void ensureDependencies(Context context, Intent intent) {
        // Dependencies are injected once, before the broadcast is handled
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    AppComponent component = (AppComponent) ComponentLookup.fromContext(context);
                    snapshots = (WidgetSnapshotSource) component.widgetSnapshotStoreProvider.get();
                    settingsStore = (AppSettingsStore) component.appSettingsStoreProvider.get();
                    widgetPrompt = (WidgetPinPromptController) component.widgetPinPromptProvider.get();
                    injected = true;
                }
            }
        }
        super.onReceive(context, intent);
    }

    /**
     * Throws if it runs before injection, since the dependency fields start null. A null snapshot
     * from the store is still passed to the renderer, and the language then comes from settings.
     */
    public final void refreshWidget(Context context, AppWidgetManager manager, int appWidgetId) {
        WidgetSnapshotSource snapshots = this.snapshots;
        if (snapshots == null) {
            Intrinsics.throwUninitializedPropertyAccessException("snapshots");
            throw null;
        }
        WidgetSnapshot snapshot = ((WidgetSnapshotStore) snapshots).load();
        String languageCode;
        Language language;
        // The language saved with the snapshot wins over the current setting
        if (snapshot != null && (languageCode = snapshot.language) != null) {
            language = LanguageCompanion.fromCode(languageCode);
        } else {
            AppSettingsStore settingsStore = this.settingsStore;
            if (settingsStore == null) {
                Intrinsics.throwUninitializedPropertyAccessException("settingsStore");
                throw null;
            }
            language = settingsStore.getLanguage();
        }
        // Reads the current size for each widget id, so every instance is rendered for its own
        // dimensions.
        manager.updateAppWidget(appWidgetId, WidgetRenderer.buildWidgetViews(context, snapshot, language, CleanupProgressWidgetCompanion.currentSize(manager, appWidgetId)));
    }

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        refreshWidget(context, appWidgetManager, appWidgetId);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ensureDependencies(context, intent);
        // Checked after super.onReceive has already dispatched the intent, so this action also
        // goes through the framework handling first.
        if ("photo.organizer.tem.widget.PIN_CONFIRMED".equals(intent.getAction())) {
            WidgetPinPromptController widgetPrompt = this.widgetPrompt;
            if (widgetPrompt == null) {
                Intrinsics.throwUninitializedPropertyAccessException("widgetPrompt");
                throw null;
            }
            widgetPrompt.analytics.track(new AnalyticsEvent());
            widgetPrompt.refresh();
            return;
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Redraws each id separately; the pin-prompt refresh runs once after all of them, even
        // when the array is empty.
        for (int appWidgetId : appWidgetIds) {
            refreshWidget(context, appWidgetManager, appWidgetId);
        }
        WidgetPinPromptController widgetPrompt = this.widgetPrompt;
        if (widgetPrompt == null) {
            Intrinsics.throwUninitializedPropertyAccessException("widgetPrompt");
            throw null;
        }
        widgetPrompt.refresh();
    }
}
