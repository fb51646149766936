/*
 * Drives the settings screens through the Screen helpers. The daily reminder switch is checked
 * against the alarms held by Robolectric's AlarmManager shadow, and the language picker against
 * stored preferences, the system LocaleManager and Analytics log lines. onboarded runs before each
 * test so MainActivity opens on the dashboard, and relaunching the activity shows what it reads
 * back from preferences.
 */
package photo.organizer.tem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.LocaleManager;
import android.app.NotificationManager;
import android.content.Context;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import unnamed.AppComponent;
import unnamed.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    @Before
    public void onboarded() {
        Screen.onboarded();
    }

    private final NixoApplication app = (NixoApplication) RuntimeEnvironment.getApplication();
    private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

    /**
     * True when any scheduled alarm's PendingIntent carries the daily reminder action.
     */
    private boolean dailyReminderArmed() {
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            if ("photo_organizer_cleanup_reminder_daily".equals(shadowOf(alarm.operation).getSavedIntent().getAction())) return true;
        }
        return false;
    }

    @Test
    public void reminderSwitchArmsAndCancelsTheDailyReminderAndSurvivesARelaunch() {
        // Notification permission is granted first so the switch is allowed to turn on.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.click(activity, "Settings");
        Screen.click(activity, "Daily reminder: off");
        assertNotNull(Screen.node(activity, "Daily reminder: on"));
        assertEquals(true, dailyReminderArmed());

        // A new launch shows the stored flag.
        MainActivity relaunched = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.click(relaunched, "Daily reminder: on");
        assertNotNull(Screen.node(relaunched, "Daily reminder: off"));
        assertEquals(false, dailyReminderArmed());

        // Notifications switched off for the app: the switch stays off and the screen says why.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        Screen.click(relaunched, "Daily reminder: off");
        assertNotNull(Screen.node(relaunched, "Notifications are not allowed for this app"));
        assertNotNull(Screen.node(relaunched, "Daily reminder: off"));
    }

    @Test
    public void pickingRussianStoresAndAppliesItOnceAndMarksItCurrent() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.click(activity, "Language");
        // English is selected before any choice is made.
        assertEquals("Selected", Screen.node(activity, "English").kind);
        Screen.click(activity, "Русский");
        assertEquals("Selected", Screen.node(activity, "Русский").kind);
        // The choice is stored as the tag "ru" and also applied as the app's locales through the
        // system LocaleManager.
        assertEquals("ru", ((AppPreferences) ((AppComponent) app.component()).appPreferencesProvider.get()).preferences.getString("settings.language_preference", null));
        assertEquals("ru", app.getSystemService(LocaleManager.class).getApplicationLocales().toLanguageTags());

        Screen.click(activity, "Русский");
        List<String> changes = ShadowLog.getLogsForTag("Analytics").stream().map(item -> item.msg)
                .filter(msg -> msg.startsWith("language_changed")).collect(Collectors.toList());
        // Picking the current language again logs no second language_changed event, so exactly one
        // is recorded.
        assertEquals(List.of("language_changed {language=ru}"), changes);
    }
}
