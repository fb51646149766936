// Stand-in for Media3's Assertions (renamed; Checks extends it): argument and state checks that throw when they
// fail.
package unnamed;

public class Assertions {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    /** A branch that cannot be reached was. */
    public static void fail() {
        throw new IllegalArgumentException();
    }

    // Guava's form with a %s message (SkipTraceScope, through Checks).
    public static void checkArgument(boolean expression, String template, Object arg) {
        if (!expression) {
            // String.format throws on any specifier but %s, which Guava's lenient formatting
            // leaves as it is.
            throw new IllegalArgumentException(String.format(template, arg));
        }
    }
}
