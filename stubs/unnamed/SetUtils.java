// Stand-in for the unordered set hash and Guava's Sets.filter (renamed).
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.function.Predicate;

/**
 * hashOf sums element hashes as Set.hashCode does. Unlike Guava's Sets.filter view, filtered's
 * view overrides neither add nor its iterator's remove, so both throw
 * UnsupportedOperationException.
 */
public final class SetUtils {
    // The Set.hashCode contract: the sum of the element hashes.
    public static int hashOf(Set set) {
        int hash = 0;
        for (Object element : set) {
            hash += element == null ? 0 : element.hashCode();
        }
        return hash;
    }

    // A live, read-only view of the elements of set that pass the filter.
    public static Set filtered(Set set, Predicate filter) {
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                Iterator all = set.iterator();
                return new Iterator() {
                    Object next;
                    boolean ready;

                    @Override
                    public boolean hasNext() {
                        while (!ready && all.hasNext()) {
                            Object candidate = all.next();
                            if (filter.test(candidate)) {
                                next = candidate;
                                ready = true;
                            }
                        }
                        return ready;
                    }

                    @Override
                    public Object next() {
                        if (!hasNext()) {
                            throw new NoSuchElementException();
                        }
                        ready = false;
                        return next;
                    }
                };
            }

            @Override
            public int size() {
                int count = 0;
                for (Object element : set) {
                    if (filter.test(element)) {
                        count++;
                    }
                }
                return count;
            }
        };
    }
}
