// Stand-in for androidx.compose.animation.core.AnimationVector (renamed): an animated value's components.
package unnamed;

public interface ValueVector {
}
