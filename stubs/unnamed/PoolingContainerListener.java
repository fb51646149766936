// Stand-in for androidx.customview.poolingcontainer.PoolingContainerListener (renamed).
package unnamed;

/**
 * No onRelease method here, unlike the AndroidX interface.
 */
public interface PoolingContainerListener {
}
