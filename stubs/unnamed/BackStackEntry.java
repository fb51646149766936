// Stand-in for androidx.navigation's NavBackStackEntry (renamed): one destination on the back stack, with its route.
package unnamed;

public final class BackStackEntry {
    public final Object route;

    public BackStackEntry(Object route) {
        this.route = route;
    }
}
