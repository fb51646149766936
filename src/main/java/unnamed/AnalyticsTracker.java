package unnamed;

/** Analytics as the review screen names it (Analytics). */
public interface AnalyticsTracker {
    /**
     * Analytics forwards each event it receives to its backend.
     */
    void track(BaseEvent event);
}
