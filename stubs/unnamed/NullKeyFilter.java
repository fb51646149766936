// Stand-in for the two Guava predicates (renamed, merged by R8) of Media3's NullFilteringHeadersMap: kind 0 passes map
// entries whose key is not null, kind 1 passes keys that are not null.
package unnamed;

import java.util.Map;
import java.util.function.Predicate;

public final class NullKeyFilter implements Predicate<Object> {
    public final byte kind;

    public NullKeyFilter(byte kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        return (kind == 0 ? ((Map.Entry) value).getKey() : value) != null;
    }
}
