// Stand-in for Compose's composition-local map (renamed): the locals a nested recomposition reads.
package unnamed;

public interface Snapshot {
}
