// Stand-in for Compose foundation's BringIntoViewSpec defaults (renamed): the spring that scrolls content into view, and the default spec, BringIntoViewSpec's rule as it is.
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.SpringSpec

/** DefaultScrollAnimationSpec's type: the spring itself. */
class ScrollAnimationSpec(spec: SpringSpec<Float>) : FiniteAnimationSpec<Float> by spec

/** DefaultBringIntoViewSpec. */
class DefaultBringIntoViewSpec : BringIntoViewSpec()
