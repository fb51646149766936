package unnamed;

/** Records the app's analytics events by handing them to the analytics backend. */
public final class Analytics implements AnalyticsTracker {
    public final AnalyticsBackend backend;

    public Analytics(AnalyticsBackend backend) {
        this.backend = backend;
    }

    @Override
    public void track(BaseEvent event) {
        // The event's name and params are passed on as they are; nothing is filtered or renamed
        // here.
        backend.logEvent(event.name, event.params);
    }
}
