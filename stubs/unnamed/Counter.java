// Stand-in for a renamed AtomicInteger subclass: the tagged counter that ModalTask's case 0 decrements.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class Counter extends AtomicInteger {
}
