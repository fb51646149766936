// Stand-in for the captured-value type of a merged Compose lambda (renamed): what CleanupRouteAction keeps as its holder.
package unnamed;

public interface StateHolder {
}
