package unnamed

/**
 * Animates the offset from its current value to the position of the target anchor.
 */
class ChartTransitionAnimator(
    val source: sn3,
    val duration: Float,
    val easing: u41,
) : suspend (v8, g62<tn3>, tn3) -> Unit {
    override suspend fun invoke(
        scope: v8,
        anchors: g62<tn3>,
        target: tn3,
    ) {
        // A NaN ratio means the target has no anchor, and then no animation starts.
        val ratio: Float = anchors.d(target)

        if (!ratio.isNaN()) {
            val previous = s93()
            // A NaN current offset starts the animation from 0 so the easing never receives NaN.
            previous.element = if (source.state.offset.get().isNaN()) 0f else source.state.offset.get()
            oi2.c(
                previous.element,
                ratio,
                duration,
                easing,
                m8(scope, previous, 1.toByte()),
            )
        }
    }
}
