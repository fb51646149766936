package unnamed;

/** The free tier's swipe allowance: how many swipes were used, kept in the preferences. */
public final class SwipeLimit {
    public final AppPreferences preferences;

    public SwipeLimit(AppPreferences preferences) {
        this.preferences = preferences;
    }

    public int usedSwipes() {
        // The raw stored count; SwipeLimitTracker applies the 12-hour reset on top of it.
        return preferences.getInt("swipe_limit_used_count");
    }
}
