package unnamed;

/** Schedules notifications through the helper. Built by SwitchingProvider; no job calls into it yet. */
public final class NotificationScheduler {
    public final NotificationHelper notificationHelper;

    /**
     * Only holds the helper; nothing is scheduled at construction.
     */
    public NotificationScheduler(NotificationHelper notificationHelper) {
        this.notificationHelper = notificationHelper;
    }
}
