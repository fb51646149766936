package unnamed;

import java.util.Random;

public final class RandomProvider extends RandomSource {
    public final RandomThreadLocal threadLocal = new RandomThreadLocal((byte) 2);

    @Override
    public final Random random() {
        // Each thread gets its own Random from the thread local.
        Object threadRandom = this.threadLocal.get();
        threadRandom.getClass();
        return (Random) threadRandom;
    }
}
