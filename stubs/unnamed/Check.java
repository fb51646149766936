// Stand-in for the Kotlin failure helpers (error, check, require, exhaustive when, iterator checks) under renamed names.
package unnamed;

import java.util.ConcurrentModificationException;
import kotlin.NoWhenBranchMatchedException;

public final class Check {
    // error(message) and a failed check(..) { message }.
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    // A when over a sealed or enum value reached no branch.
    public static void failNoBranch() {
        throw new NoWhenBranchMatchedException();
    }

    // A failed require(..) { message }.
    public static void argumentError(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }
}
