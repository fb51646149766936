// Stand-in for Compose's composition slot state (renamed): the locals snapshot being read and whether reads are on.
package unnamed;

public final class Slot {
    public Snapshot snapshot;
    public boolean enabled = true;
}
