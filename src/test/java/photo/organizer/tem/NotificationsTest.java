/*
 * Checks reminder and engagement notifications end to end: the settings view model's toggle, the
 * receivers that post notifications, and the boot receiver that re-arms alarms. Tests send
 * explicit broadcasts and idle the main looper so each receiver has run. They then inspect the
 * shadow notification manager, the shadow alarm manager, the app preferences and messages logged
 * under the "Analytics" tag. The daily reminder's alarm is told apart by the action saved in its
 * pending intent. Each engagement type's schedule is read through the preference key
 * EngagementNotifier.scheduleKey gives it.
 */
package photo.organizer.tem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import photo.organizer.tem.core.notifications.BootReceiver;
import photo.organizer.tem.core.notifications.EngagementReceiver;
import unnamed.AppComponent;
import unnamed.AppPreferences;
import unnamed.EngagementNotifier;
import unnamed.EngagementType;
import unnamed.NotificationPermissionDenied;
import unnamed.Settings;
import unnamed.SettingsCoroutineKt;
import photo.organizer.tem.core.notifications.ReminderReceiver;
import org.robolectric.Robolectric;
import android.Manifest;
import java.util.stream.Collectors;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    private final NixoApplication app = (NixoApplication) RuntimeEnvironment.getApplication();
    private final AppPreferences preferences = (AppPreferences) ((AppComponent) app.component()).appPreferencesProvider.get();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

    /**
     * Naming the receiver class means no intent-filter match is needed. Idling afterwards ensures
     * onReceive has finished before any assertion.
     */
    private void broadcast(Class<?> receiver, String action) {
        app.sendBroadcast(new Intent(action).setComponent(new ComponentName(app, receiver)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<ShadowAlarmManager.ScheduledAlarm> scheduled() {
        return shadowOf(alarms).getScheduledAlarms();
    }

    /** The settings screen's view model, as the activity's view-model factory builds it. */
    private Settings settings() {
        // A full activity is set up only to obtain its view-model factory and default creation
        // extras.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (Settings) activity.defaultModelFactory().create(Settings.class, activity.defaultExtras());
    }

    private void applyNotificationMode(Settings settings, boolean enabled) throws Exception {
        // runBlocking waits for the suspending toggle to finish, so its preference writes, alarms,
        // log lines and emitted events are all in place when this returns.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> SettingsCoroutineKt.applyNotificationMode(settings, enabled, continuation));
    }

    private List<String> analytics() {
        // Each message logged under the "Analytics" tag, in order. An event appears as its name
        // followed by its parameters, such as "notifications_toggled {enabled=true}".
        return ShadowLog.getLogsForTag("Analytics").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * Engagement alarms share the same alarm manager, so the reminder is picked by the action in
     * its saved intent. Returns null when no such alarm is armed.
     */
    private ShadowAlarmManager.ScheduledAlarm dailyAlarm() {
        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if ("photo_organizer_cleanup_reminder_daily".equals(intent.getAction())) return alarm;
        }
        return null;
    }

    @Test
    public void enablingArmsTheDailyReminderWhichPostsAndArmsTheNextDay() throws Exception {
        // With the permission granted, enabling stores the flag, clears the opt-out, updates the
        // UI state, logs the toggle, arms the daily alarm and stores a positive schedule time for
        // the short inactivity engagement.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Settings settings = settings();
        applyNotificationMode(settings, true);
        assertTrue(preferences.readBoolean("settings.notifications_enabled"));
        assertFalse(preferences.readBoolean("settings.notifications_opted_out"));
        assertTrue(settings.uiState.getValue().getNotificationsEnabled());
        assertTrue(analytics().contains("notifications_toggled {enabled=true}"));
        assertNotNull(dailyAlarm());
        assertTrue(preferences.readLong(EngagementNotifier.scheduleKey(EngagementType.INACTIVE_SHORT)) > 0);

        // Cancelling first means any daily alarm found after the broadcast was armed by the
        // receiver. That alarm must fall after now and within the next 86,400,000 ms, one day.
        alarms.cancel(dailyAlarm().operation);
        broadcast(ReminderReceiver.class, "photo_organizer_cleanup_reminder_daily");
        // The daily reminder is posted under id 1001, and tapping it opens MainActivity.
        Notification reminder = shadowOf(notifications).getNotification(1001);
        assertEquals("Time to tidy up", reminder.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(new ComponentName(app, MainActivity.class), shadowOf(reminder.contentIntent).getSavedIntent().getComponent());
        assertTrue(dailyAlarm().getTriggerAtMs() > System.currentTimeMillis());
        assertTrue(dailyAlarm().getTriggerAtMs() <= System.currentTimeMillis() + 86_400_000L);
    }

    @Test
    public void turningOffCancelsEverythingAndWithoutPermissionOnlyTheFlagChanges() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Settings settings = settings();
        applyNotificationMode(settings, true);
        broadcast(ReminderReceiver.class, "photo_organizer_cleanup_reminder_daily");
        // Turning off after a reminder was posted removes both the notification and its alarm,
        // sets the opt-out, leaves the long inactivity schedule reading 0 and logs the toggle.
        applyNotificationMode(settings, false);
        assertNull(dailyAlarm());
        assertNull(shadowOf(notifications).getNotification(1001));
        assertTrue(preferences.readBoolean("settings.notifications_opted_out"));
        assertEquals(0L, preferences.readLong(EngagementNotifier.scheduleKey(EngagementType.INACTIVE_LONG)));
        assertTrue(analytics().contains("notifications_toggled {enabled=false}"));

        shadowOf(notifications).setNotificationsEnabled(false);
        // The collector starts undispatched on the unconfined dispatcher, so it is already waiting
        // on events before the toggle emits. With notifications disabled at system level, the
        // first event must be the permission-denied one, and the stored flags and alarm stay off.
        Deferred<Object> denied = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.UNDISPATCHED,
                (scope, continuation) -> FlowKt.first(settings.events, continuation));
        applyNotificationMode(settings, true);
        assertSame(NotificationPermissionDenied.INSTANCE, denied.getCompleted());
        assertFalse(preferences.readBoolean("settings.notifications_enabled"));
        assertTrue(preferences.readBoolean("settings.notifications_opted_out"));
        assertNull(dailyAlarm());
    }

    @Test
    public void engagementAlarmPostsItsNotificationAndClearsItsSchedule() {
        // Each type's schedule is set to 123 before its broadcast, so reading 0 afterwards proves
        // the receiver cleared it. All types post on the "reminders" channel, each under its own
        // notification id.
        for (EngagementType type : EngagementType.values()) {
            preferences.putLong(EngagementNotifier.scheduleKey(type), 123L);
            broadcast(EngagementReceiver.class, type.action);
            Notification posted = shadowOf(notifications).getNotification(type.notificationId);
            assertNotNull(type.name(), posted);
            assertEquals("reminders", posted.getChannelId());
            assertEquals(0L, preferences.readLong(EngagementNotifier.scheduleKey(type)));
        }
        Notification restored = shadowOf(notifications).getNotification(EngagementType.SWIPES_RESTORED.notificationId);
        assertEquals("Your swipes are back", restored.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("You have 40 swipes again. Keep sorting!", restored.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void engagementNotificationIsSkippedWhenOptedOutOrForAProUserOrAnUnknownAction() {
        // A pro user gets no swipes-restored notice but still gets the short inactivity one. Once
        // opted out, neither the long inactivity action nor an unknown action posts anything,
        // which leaves exactly one notification.
        preferences.putBoolean("settings.is_pro_user", true);
        broadcast(EngagementReceiver.class, EngagementType.SWIPES_RESTORED.action);
        broadcast(EngagementReceiver.class, EngagementType.INACTIVE_SHORT.action);
        assertNull(shadowOf(notifications).getNotification(EngagementType.SWIPES_RESTORED.notificationId));
        assertNotNull(shadowOf(notifications).getNotification(EngagementType.INACTIVE_SHORT.notificationId));

        preferences.putBoolean("settings.notifications_opted_out", true);
        broadcast(EngagementReceiver.class, EngagementType.INACTIVE_LONG.action);
        broadcast(EngagementReceiver.class, "photo.organizer.tem.engagement.UNKNOWN");
        assertEquals(1, shadowOf(notifications).size());
    }

    @Test
    public void bootRearmsTheReminderAndFutureEngagementAlarmsAndDropsPastOnes() {
        preferences.putBoolean("settings.notifications_enabled", true);
        // With notifications enabled, boot arms the daily alarm plus the short inactivity alarm
        // due in 3,600,000 ms (one hour), two in all. The long one, due one second ago, is not
        // armed, and its key is removed rather than zeroed.
        long future = System.currentTimeMillis() + 3_600_000L;
        preferences.putLong(EngagementNotifier.scheduleKey(EngagementType.INACTIVE_SHORT), future);
        preferences.putLong(EngagementNotifier.scheduleKey(EngagementType.INACTIVE_LONG), System.currentTimeMillis() - 1_000L);

        broadcast(BootReceiver.class, Intent.ACTION_BOOT_COMPLETED);

        assertEquals(2, scheduled().size());
        boolean rearmed = false;
        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled()) {
            rearmed |= alarm.getTriggerAtMs() == future;
        }
        assertTrue(rearmed);
        assertEquals(future, preferences.readLong(EngagementNotifier.scheduleKey(EngagementType.INACTIVE_SHORT)));
        assertFalse(preferences.preferences.contains(EngagementNotifier.scheduleKey(EngagementType.INACTIVE_LONG)));
    }

    @Test
    public void bootWithTheReminderOffArmsNoDailyAlarm() {
        // Nothing is set beforehand, so the reminder is off and no engagement schedules exist; not
        // a single alarm gets armed.
        broadcast(BootReceiver.class, Intent.ACTION_BOOT_COMPLETED);
        assertTrue(scheduled().isEmpty());
    }
}
