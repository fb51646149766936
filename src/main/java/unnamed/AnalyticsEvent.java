/*
 * Builds named analytics events as a name plus a parameter map passed to BaseEvent. Each
 * constructor fixes one event name and builds its parameters from typed arguments. The last
 * constructor takes any name and map as given.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class AnalyticsEvent extends BaseEvent {
    /** The premium screen was opened. */
    public static final AnalyticsEvent OPENED = new AnalyticsEvent("premium_opened", Collections.emptyMap());

    
    public AnalyticsEvent(PhotoAccessStatus status) {
        super("photo_access_resolved", Collections.singletonMap("status", status.key));
    }
    
    /**
     * Kind 3 and kind 5 each select their own fixed name and parameter key. Any other kind gives
     * activation_code_redeemed with the key success. The boolean is the only parameter.
     */
    public AnalyticsEvent(byte kind, boolean value) {
        super(kind == 3 ? "google_sign_in_completed" : kind == 5 ? "notifications_toggled" : "activation_code_redeemed", Collections.singletonMap(kind == 3 ? "has_email" : kind == 5 ? "enabled" : "success", value));
    }
    
    /**
     * The source adds its key string, not the object itself, beside the three integer counts.
     */
    public AnalyticsEvent(int count, int sessionMb, int totalMb, CleanupSource source) {
        super("cleanup_committed", MapsKt.mapOf(new Pair[] { new Pair("count", count), new Pair("session_mb", sessionMb), new Pair("total_mb", totalMb), new Pair("source", source.key) }));
    }
    
    public AnalyticsEvent(final TutorialSource source) {
        super("widget_tutorial_opened", Collections.singletonMap("source", source.key));
    }
    
    /**
     * Takes no arguments because both the name and the single tab parameter are constant.
     */
    public AnalyticsEvent() {
        super("widget_tutorial_completed", Collections.singletonMap("tab", "home_screen"));
    }
    
    public AnalyticsEvent(final int step) {
        super("onboarding_step_viewed", Collections.singletonMap("step", step));
    }
    
    public AnalyticsEvent(String name, Map<String, ?> params) {
        super(name, params);
    }
}
