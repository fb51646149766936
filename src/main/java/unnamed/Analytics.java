package unnamed;

/** Records the app's analytics events by handing them to the analytics backend. */
public final class Analytics {
    public final AnalyticsBackend backend;

    public Analytics(AnalyticsBackend backend) {
        this.backend = backend;
    }

    public void track(BaseEvent event) {
        backend.logEvent(event.name, event.params);
    }
}
