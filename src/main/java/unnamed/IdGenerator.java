/*
 * Holds one shared static atomic counter; the constructor keeps nothing from its argument.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class IdGenerator {
    public static final AtomicLong counter = new AtomicLong();

    public IdGenerator(IdSource idSource) {
    }
}
