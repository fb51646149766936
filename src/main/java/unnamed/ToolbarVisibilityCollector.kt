/*
 * Plays a card's entrance motion, waits on the entry gate, then counts passes and reacts to the
 * count. On the first pass it marks the card KEEP and plays a keep pulse. After a short delay it
 * launches an auto-advance job, but only if nothing has changed. On the second pass it plays a
 * double-tap pulse and calls the double-tap callback; later passes do nothing. Pulses and
 * auto-advance run in the caller's scope, so they can outlive this call.
 */
package unnamed

import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class KeyframeInterpolator(
    private val entryGate: MotionGate,
    private val targetX: Float,
    private val targetY: Float,
    private val bounds: MotionBounds,
    private val offsetX: AnimatedValue,
    private val offsetY: AnimatedValue,
    private val onTrustPass: MutableIntState,
    private val keepState: MutableState<CardDecision>,
    private val pulseScale: AnimatedValue,
    private val pulseAlpha: AnimatedValue,
    private val cancelled: MutableState<Boolean>,
    private val autoGate: MotionGate,
    private val autoJob: MutableState<Job?>,
    private val heartScale: AnimatedValue,
    private val onDoubleTap: State<() -> Unit>,
) {
    suspend fun collect(scope: CoroutineScope) {
        val spec = tween<Float>(durationMillis = 400, easing = MotionEasings.standard)
        // coroutineScope returns only after runEntrance and any children it starts in this scope
        // have finished.
        coroutineScope {
            runEntrance(entryGate, targetX, targetY, spec, bounds, offsetX, offsetY)
        }
        entryGate.await()
        // The count lives in shared state, which is also passed to runAutoAdvance, so later calls
        // and that job see each pass.
        onTrustPass.intValue += 1
        when (onTrustPass.intValue) {
            1 -> {
                keepState.value = CardDecision.KEEP
                scope.launch { playKeepPulse(pulseScale, pulseAlpha) }
                // For example, if a second pass raises the count to 2 within these 180 ms, the
                // check below fails and no auto-advance starts.
                delay(180L)
                // Start the follow-up only if nothing changed during the delay
                if (onTrustPass.intValue == 1 && keepState.value == CardDecision.KEEP && !cancelled.value) {
                    // The job is kept in shared state, so other holders of autoJob can reach it.
                    autoJob.value = scope.launch {
                        runAutoAdvance(autoGate, onTrustPass, keepState, cancelled, bounds, offsetY)
                    }
                }
            }

            2 -> {
                scope.launch { playDoubleTapPulse(pulseScale, pulseAlpha, heartScale) }
                // The callback is read from State at call time, so the latest lambda runs.
                onDoubleTap.value()
            }

            else -> Unit
        }
    }
}
