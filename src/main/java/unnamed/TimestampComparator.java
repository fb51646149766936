package unnamed;

import java.util.Comparator;

/**
 * Orders photos by how close they were taken to a chosen moment, nearest first; equally near
 * photos keep the older one first.
 */
public final class TimestampComparator implements Comparator<Object> {
    public final long timestamp;

    public TimestampComparator(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public int compare(Object a, Object b) {
        MediaItem first = (MediaItem) a;
        MediaItem second = (MediaItem) b;
        // Distance is absolute, so a photo one second before and one second after the moment tie
        // here.
        int byDistance = Long.compare(Math.abs(first.dateTaken - timestamp), Math.abs(second.dateTaken - timestamp));
        // A tie goes to the earlier dateTaken, so two distinct times never compare equal.
        return byDistance != 0 ? byDistance : Long.compare(first.dateTaken, second.dateTaken);
    }
}
