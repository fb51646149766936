package unnamed;

import java.util.Collections;

/** Analytics events that carry no parameters. */
public final class AnalyticsEvents {
    /**
     * One shared instance. Its params map is the immutable empty map, so reusing the event is
     * harmless.
     */
    public static final BaseEvent swipeLimitReached = new BaseEvent("swipe_limit_reached", Collections.emptyMap());
}
