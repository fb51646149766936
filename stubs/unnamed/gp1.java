// Stand-in name for kotlin.collections.IntIterator (renamed).
package unnamed;

public abstract class gp1 extends kotlin.collections.IntIterator {
}
