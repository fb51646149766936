// Stand-in for a renamed collecting helper (unidentified, ModalTask's case 10): a Layout's entries from a position.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Lists {
    /** The entries from start to the end; the two null slots are options the one caller leaves unset. */
    public static List<Object> collect(Layout layout, Object unusedFilter, int start, Object unusedLimit) {
        return new ArrayList<>(layout.entries.subList(start, layout.entries.size()));
    }
}
