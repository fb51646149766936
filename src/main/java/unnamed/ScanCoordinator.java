package unnamed;

/** Coordinates the media scan with review progress and the widget. Built by SwitchingProvider; no job calls into it yet. */
public final class ScanCoordinator {
    public final photo.organizer.tem.core.widget.WidgetSnapshotStore widgetStore;
    public final UsageCounter usageCounter;
    public final ReviewProgressSource reviewProgress;
    public final Telemetry telemetry;
    public final WidgetUpdater widgetUpdater;

    /**
     * Holds each dependency as given; SwitchingProvider id 16 supplies them, taking review
     * progress from the module's reviewProgress() rather than a provider.
     */
    public ScanCoordinator(photo.organizer.tem.core.widget.WidgetSnapshotStore widgetStore, UsageCounter usageCounter, ReviewProgressSource reviewProgress, Telemetry telemetry, WidgetUpdater widgetUpdater) {
        this.widgetStore = widgetStore;
        this.usageCounter = usageCounter;
        this.reviewProgress = reviewProgress;
        this.telemetry = telemetry;
        this.widgetUpdater = widgetUpdater;
    }
}
