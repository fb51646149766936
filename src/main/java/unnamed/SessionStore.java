package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The days on which the user committed a cleanup, as yyyy-MM-dd texts. */
public final class SessionStore {
    public final AppPreferences preferences;

    public SessionStore(AppPreferences preferences) {
        this.preferences = preferences;
    }

    public List<String> sessionDates() {
        // Copied into a new list so sorting never touches the stored set; a missing key gives an
        // empty list.
        List<String> dates = new ArrayList<>(preferences.preferences.getStringSet("stats.session_dates", Collections.emptySet()));
        // yyyy-MM-dd texts sort in date order, so the earliest day comes first.
        Collections.sort(dates);
        return dates;
    }
}
