/*
 * Supplies a Kotlin Random whose java.util.Random comes from threadLocal.get() on each call;
 * getClass() fails fast on null.
 */
package unnamed;

import java.util.Random;

public final class RandomProvider extends kotlin.random.AbstractPlatformRandom {
    public final RandomThreadLocal threadLocal = new RandomThreadLocal((byte) 2);

    @Override
    public final Random getImpl() {
        Object threadRandom = this.threadLocal.get();
        threadRandom.getClass();
        return (Random) threadRandom;
    }
}
