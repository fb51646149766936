// Stand-in for androidx.compose.runtime.SnapshotMutationPolicy (renamed): when a state write counts as a change.
package unnamed;

public interface MutationPolicy {
    boolean valuesEqual(Object a, Object b);
}
