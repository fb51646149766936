package unnamed;

import java.util.Map;

/**
 * One year of the loaded photos: how many there are, how many per month number, and how many of
 * those per month already have a decision.
 */
public final class YearSummary {
    public final int year;
    public final int total;
    public final Map<Integer, Integer> monthTotals;
    public final Map<Integer, Integer> monthDecided;

    /**
     * The maps are stored as given, without copying, so later changes by the caller show here.
     */
    public YearSummary(int year, int total, Map monthTotals, Map monthDecided) {
        this.year = year;
        this.total = total;
        this.monthTotals = monthTotals;
        this.monthDecided = monthDecided;
    }
}
