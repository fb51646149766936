package unnamed;

import kotlin.jvm.functions.Function2;

/** Int::plus as a function value: the sum of two counts. */
public final class IntSumFunction implements Function2 {
    public static final IntSumFunction instance = new IntSumFunction();

    @Override
    public Object invoke(Object a, Object b) {
        // Both arguments must be Integers: any other type throws ClassCastException, and null
        // throws NullPointerException.
        return ((Integer) a) + ((Integer) b);
    }
}
