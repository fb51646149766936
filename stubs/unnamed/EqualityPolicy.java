// Stand-in for androidx.compose.runtime.SnapshotMutationPolicy under a second renamed name; the member is in MutationPolicy.
package unnamed;

public interface EqualityPolicy extends MutationPolicy {
}
