/*
 * Restores alarms after a device boot, because the system drops scheduled alarms at reboot. If
 * notifications are enabled, the daily reminder is scheduled again. Each engagement alarm whose
 * stored time is still ahead is re-armed, and the stored times of the others are removed. Services
 * come from the app component on the first receive.
 */
package photo.organizer.tem.core.notifications;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.time.ZonedDateTime;

import kotlin.jvm.internal.Intrinsics;

import unnamed.AlarmIntentFactory;
import unnamed.AppComponent;
import unnamed.ComponentLookup;
import unnamed.EngagementNotifier;
import unnamed.EngagementType;
import unnamed.KeyValueStore;
import unnamed.ReminderScheduler;
import unnamed.AppSettingsStore;

public final class BootReceiver extends BroadcastReceiver {
    public AppSettingsStore settingsStore;
    public EngagementNotifier engagementNotifier;
    /**
     * Volatile and set last inside the lock, so a thread that reads true also sees both fields
     * assigned.
     */
    public volatile boolean initialized = false;
    public final Object lock = new Object();

    public final void injectDependencies(Context context, Intent intent) {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    AppComponent component = (AppComponent) ComponentLookup.fromContext(context);
                    this.settingsStore = (AppSettingsStore) component.settingsStoreProvider.get();
                    this.engagementNotifier = (EngagementNotifier) component.engagementNotifierProvider.get();
                    this.initialized = true;
                }
            }
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        injectDependencies(context, intent);
        // Other actions are ignored, although injection has already run by this point.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            if (this.settingsStore == null) {
                Intrinsics.throwUninitializedPropertyAccessException("settingsStore");
                throw null;
            }
            if (KeyValueStore.getBoolean(this.settingsStore.store, "settings.notifications_enabled")) {
                ReminderScheduler.scheduleDaily(context);
            }
            if (this.engagementNotifier == null) {
                Intrinsics.throwUninitializedPropertyAccessException("engagementNotifier");
                throw null;
            }
            KeyValueStore store = this.engagementNotifier.store;
            // Current wall-clock time from the notifier's clock, in epoch milliseconds, for
            // comparison with the stored schedule times.
            long nowMillis = ((ZonedDateTime) this.engagementNotifier.clock.now()).toInstant().toEpochMilli();
            // Re-arm alarms that are still in the future, drop the ones that have passed
            for (EngagementType item : EngagementType.entries) {
                long scheduledAt = KeyValueStore.getLong(store, EngagementNotifier.scheduleKey(item));
                // A stored time equal to now counts as passed. For example, with now at 10,000 ms,
                // a time of 10,000 is removed, while 10,001 is re-armed for that same moment.
                if (scheduledAt > nowMillis) {
                    Context appContext = this.engagementNotifier.alarms.context;
                    PendingIntent pendingIntent = AlarmIntentFactory.create(appContext, item);
                    AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
                    // RTC_WAKEUP with setAndAllowWhileIdle fires at the wall-clock time and wakes
                    // the device even in Doze, though not at an exact moment.
                    alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, scheduledAt, pendingIntent);
                } else {
                    store.remove(EngagementNotifier.scheduleKey(item));
                }
            }
        }
    }
}
