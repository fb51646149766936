package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

// The onboarding card's decision is the review's keep/delete decision.
typealias CardDecision = ReviewDecisionEnum

/** A gate one side opens and the other passes; an opening is kept until someone passes it. */
class MotionGate {
    /**
     * CONFLATED keeps at most one opening, so several opens before a pass count as one.
     */
    private val openings = Channel<Unit>(Channel.CONFLATED)

    fun open() {
        // trySend does not suspend, and on this conflated channel it succeeds while the channel is
        // open.
        openings.trySend(Unit)
    }

    suspend fun await() {
        openings.receive()
    }
}

/** The room the onboarding card moves in, in pixels. */
class MotionBounds(@JvmField val width: Float, @JvmField val height: Float)

object MotionEasings {
    /** Material's standard easing. */
    @JvmField
    val standard: Easing = CubicBezierEasing(0.2f, 0f, 0f, 1f)
}

/** The card's entrance: it moves to its target, kept inside the bounds, then opens the gate. */
fun CoroutineScope.runEntrance(
    gate: MotionGate, targetX: Float, targetY: Float, spec: AnimationSpec<Float>, bounds: MotionBounds,
    offsetX: AnimatedValue, offsetY: AnimatedValue,
) {
    launch {
        // Clamped to ±width and ±height, so a far target stops at the edge. X finishes before Y
        // starts.
        offsetX.animateTo(targetX.coerceIn(-bounds.width, bounds.width), spec)
        offsetY.animateTo(targetY.coerceIn(-bounds.height, bounds.height), spec)
        // The gate opens only after both moves finish. If the job is cancelled first, the gate
        // stays shut.
        gate.open()
    }
}

/**
 * The kept card's auto-advance: past the gate (opened once the keep slide's hint has played), and
 * while the first pass still stands, the card sweeps up out of the bounds and the pager moves on.
 */
suspend fun runAutoAdvance(
    gate: MotionGate, pass: MutableIntState, decision: MutableState<CardDecision>, cancelled: MutableState<Boolean>,
    bounds: MotionBounds, offsetY: AnimatedValue,
) {
    gate.await()
    // The checks come after the wait, since the pass, the decision or the cancel flag may have
    // changed meanwhile.
    if (pass.intValue != 1 || decision.value != CardDecision.KEEP || cancelled.value) return
    // -height is the top of the room, so the card leaves upward.
    offsetY.animateTo(-bounds.height, tween(durationMillis = 400, easing = MotionEasings.standard))
    // Moving past pass 1 stops any later run at the check above.
    pass.intValue += 1
}

/** The keep pulse: the card swells and the KEEP label flashes, then both settle. */
suspend fun playKeepPulse(scale: AnimatedValue, alpha: AnimatedValue) {
    // Each step waits for the previous one, so the whole pulse takes 120 + 120 + 200 + 300 = 740
    // ms.
    scale.animateTo(1.08f, tween(durationMillis = 120))
    alpha.animateTo(1f, tween(durationMillis = 120))
    scale.animateTo(1f, tween(durationMillis = 200))
    alpha.animateTo(0f, tween(durationMillis = 300))
}

/** The double-tap pulse: the heart pops over the card as it swells, then the heart, the swell and the KEEP label go. */
suspend fun playDoubleTapPulse(scale: AnimatedValue, alpha: AnimatedValue, heart: AnimatedValue) {
    // Steps run in sequence: 150 + 150 + 200 + 200 + 300 = 1000 ms in all.
    heart.animateTo(1.2f, tween(durationMillis = 150))
    scale.animateTo(1.08f, tween(durationMillis = 150))
    scale.animateTo(1f, tween(durationMillis = 200))
    alpha.animateTo(0f, tween(durationMillis = 200))
    heart.animateTo(0f, tween(durationMillis = 300))
}
