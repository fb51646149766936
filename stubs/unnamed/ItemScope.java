// Stand-in for Compose foundation's LazyGridItemScope (renamed): the scope a grid item body runs in.
package unnamed;

public final class ItemScope {
    public static final ItemScope INSTANCE = new ItemScope();
}
