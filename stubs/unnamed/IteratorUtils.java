// Stand-in for kotlin.sequences' asSequence and toList (renamed).
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class IteratorUtils {
    public static <T> Sequence<T> asSequence(Iterator<T> iterator) {
        return SequencesKt.asSequence(iterator);
    }

    public static <T> List<T> toList(Sequence<T> sequence) {
        return SequencesKt.toList(sequence);
    }
}
