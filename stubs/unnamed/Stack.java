// Stand-in for Compose foundation's BringIntoViewRequestPriorityQueue (renamed): pending requests, newest last.
package unnamed;

public final class Stack {
    public final Vector content = new Vector();
}
