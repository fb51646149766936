/*
 * Turns an engagement alarm broadcast into a notification. The intent action is matched to an
 * EngagementType, and an unknown action is ignored. Otherwise the stored schedule time for that
 * type is removed, because the alarm has fired. The notification is then skipped if the user opted
 * out, or for SWIPES_RESTORED if the user is pro. Remaining types get a title and text from
 * resources. They are posted on the reminders channel under a per-type id, and tapping the
 * notification opens MainActivity.
 */
package photo.organizer.tem.core.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Iterator;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.app.NotificationManagerCompat;
import photo.organizer.tem.MainActivity;
import photo.organizer.tem.R;

import unnamed.AppComponent;
import unnamed.Check;
import unnamed.ComponentLookup;
import unnamed.EngagementType;
import unnamed.ExpandedTextStyle;
import unnamed.KeyValueStore;
import unnamed.NotificationBuilder;
import kotlin.Pair;
import unnamed.AppSettingsStore;
import unnamed.SwipeLimit;
import unnamed.SwipeLimitTracker;

public final class EngagementReceiver extends BroadcastReceiver {
    public AppSettingsStore settingsStore;
    public SwipeLimit swipeLimit;
    public KeyValueStore store;
    /**
     * Same double-checked pattern as BootReceiver: the volatile flag is written last inside the
     * lock.
     */
    public volatile boolean initialized = false;
    public final Object lock = new Object();

    public final void injectDependencies(Context context, Intent intent) {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    AppComponent component = (AppComponent) ComponentLookup.fromContext(context);
                    this.settingsStore = (AppSettingsStore) component.settingsStoreProvider.get();
                    this.swipeLimit = (SwipeLimit) component.swipeLimitProvider.get();
                    this.store = (KeyValueStore) component.keyValueStoreProvider.get();
                    this.initialized = true;
                }
            }
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        injectDependencies(context, intent);
        Pair tuple;
        String action = intent.getAction();
        EngagementType type = null;
        // The search is linear and the first type whose action matches wins. A null action matches
        // none, so the receiver returns early.
        Iterator<EngagementType> iterator = EngagementType.entries.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            EngagementType next = iterator.next();
            if (next.action.equals(action)) {
                type = next;
                break;
            }
        }
        if (type == null) {
            return;
        }
        if (this.store == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
            throw null;
        } else {
            // Locale.ROOT keeps the key independent of the device language. For example,
            // INACTIVE_SHORT gives "engagement.scheduled_at.inactive_short" even under a Turkish
            // locale.
            this.store.remove("engagement.scheduled_at." + type.name().toLowerCase(Locale.ROOT));
        }
        if (this.settingsStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settingsStore");
            throw null;
        }
        // Checked after the key is removed, so opted-out users still have the fired alarm's time
        // cleared.
        if (KeyValueStore.getBoolean(this.settingsStore.store, "settings.notifications_opted_out")) {
            return;
        }
        // The pro check applies only to SWIPES_RESTORED. The inactivity reminders still go to pro
        // users.
        if (type == EngagementType.SWIPES_RESTORED) {
            if (this.settingsStore == null) {
                Intrinsics.throwUninitializedPropertyAccessException("settingsStore");
                throw null;
            }
            if (KeyValueStore.getBoolean(this.settingsStore.store, "settings.is_pro_user")) {
                return;
            }
        }
        switch (type) {
            case SWIPES_RESTORED:
                String string = context.getString(R.string.notifications_swipes_restored_title);
                if (this.swipeLimit == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("swipeLimit");
                    throw null;
                } else {
                    // The message is formatted with the swipe limit constant.
                    tuple = new Pair(string, context.getString(R.string.notifications_swipes_restored_message, SwipeLimitTracker.SWIPE_LIMIT));
                }
                break;
            case INACTIVE_SHORT:
                tuple = new Pair(context.getString(R.string.notifications_inactive_short_title), context.getString(R.string.notifications_inactive_short_message));
                break;
            case INACTIVE_LONG:
                tuple = new Pair(context.getString(R.string.notifications_inactive_long_title), context.getString(R.string.notifications_inactive_long_message));
                break;
            default:
                // Covers any type not listed above. Check.failNoBranch is called and nothing is
                // posted.
                Check.failNoBranch();
                return;
        }
        String title = (String) tuple.getFirst();
        String message = (String) tuple.getSecond();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists does not change the user's settings for it,
        // so repeating this on each receive is harmless.
        notificationManager.createNotificationChannel(new NotificationChannel("reminders", "Reminders", NotificationManager.IMPORTANCE_DEFAULT));
        // Single top, so a running MainActivity gets onNewIntent; a request code per type keeps
        // the pending intents separate.
        PendingIntent activity = PendingIntent.getActivity(
                context,
                type.requestCode,
                new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
        );
        NotificationBuilder builder = new NotificationBuilder(context, "reminders");
        builder.notification.icon = R.drawable.ic_notification;
        builder.title = NotificationBuilder.limitLength(title);
        builder.text = NotificationBuilder.limitLength(message);
        // Big-text style, so the expanded notification shows the whole message rather than one
        // line.
        ExpandedTextStyle style = new ExpandedTextStyle((byte) 29, false);
        style.bigText = NotificationBuilder.limitLength(message);
        builder.setStyle(style);
        builder.contentIntent = activity;
        // The notification is dismissed when tapped.
        builder.autoCancel();
        Notification notification = builder.build();
        // Nothing is posted while notifications are disabled for the app. A SecurityException from
        // posting, such as a denied notification permission, is caught so the receiver does not
        // crash.
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            try {
                NotificationManagerCompat.from(context).notify(type.notificationId, notification);
            } catch (SecurityException ex) {

            }
        }
    }
}
