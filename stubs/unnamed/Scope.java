// Stand-in for Compose's current recompose scope (renamed) that a nested recomposition runs in.
package unnamed;

public interface Scope {
}
