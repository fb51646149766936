package unnamed;

import java.util.Objects;

/** Limits the review to one year, or to one month of it when month (1 to 12) is set. */
public final class MonthFilter {
    public final int year;
    public final Integer month;

    public MonthFilter(int year, Integer month) {
        this.year = year;
        this.month = month;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MonthFilter && ((MonthFilter) other).year == year && Objects.equals(((MonthFilter) other).month, month);
    }

    @Override
    public int hashCode() {
        // This agrees with equals. A null month hashes as 0, so (2024, null) hashes to 62744.
        return year * 31 + Objects.hashCode(month);
    }
}
