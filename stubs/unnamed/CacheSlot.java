// Stand-in for a renamed empty disk-cache holder (Coil).
package unnamed;

public final class CacheSlot {
    public Object cache;
}
