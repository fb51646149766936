// Stand-in for androidx.core's NotificationCompat.Builder (renamed): collects the fields, then builds a framework Notification.
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public final class NotificationBuilder {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public final Context context;
    public final String channelId;
    /** Icon and defaults are set on it directly, as the builder's mNotification. */
    public final Notification notification = new Notification();
    public CharSequence title;
    public CharSequence text;
    public PendingIntent contentIntent;
    public ExpandedTextStyle style;
    private boolean autoCancel;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Cuts text longer than 5120 characters, as NotificationCompat does. */
    public static CharSequence limitLength(CharSequence text) {
        if (text == null) return null;
        return text.length() > MAX_CHARSEQUENCE_LENGTH ? text.subSequence(0, MAX_CHARSEQUENCE_LENGTH) : text;
    }

    public void setStyle(ExpandedTextStyle style) {
        this.style = style;
    }

    public void autoCancel() {
        autoCancel = true;
    }

    /**
     * Unlike NotificationCompat, whose setters cut title and text at 5120 characters, this stub
     * passes the public title and text fields uncut. Of the notification, it reads only the icon
     * and defaults.
     */
    public Notification build() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(contentIntent)
                .setDefaults(notification.defaults)
                .setAutoCancel(autoCancel);
        if (style != null) {
            builder.setStyle(new Notification.BigTextStyle().bigText(style.bigText));
        }
        return builder.build();
    }
}
