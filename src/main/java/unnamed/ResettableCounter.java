/*
 * Keeps an atomic counter that starts at -1 and whose reset turns a negative count positive and
 * any other count to zero.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class ResettableCounter extends CounterBase {

    public static final int DEFAULT_STATE = 0;

    public final AtomicLong counter = new AtomicLong(-1L);

    static {
        new CounterFactory((byte) 1);
    }

    /**
     * Делает отрицательное значение положительным, иначе сбрасывает в ноль
     */
    @Override
    public void reset() {
        // From the start value -1 this gives 1; a count of 7 gives 0; Long.MIN_VALUE negates to
        // itself, so the max gives 0.
        counter.set(Math.max(-counter.get(), 0L));
    }
}
