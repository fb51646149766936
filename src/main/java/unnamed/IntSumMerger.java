package unnamed;

import java.util.function.BiFunction;

/** Map.merge's remapping function for counters: adds the new count to the old one. */
public final class IntSumMerger implements BiFunction<Object, Object, Object> {
    @Override
    public Object apply(Object old, Object added) {
        // Map.merge calls this only when a value is already present, so old is never null.
        return IntSumFunction.instance.invoke(old, added);
    }
}
