// Stand-in for renamed check helpers: isEqual is IntSize's equality of two packed sizes.
package unnamed;

public final class Checks {
    public static boolean isEqual(long a, long b) {
        return a == b;
    }
}
