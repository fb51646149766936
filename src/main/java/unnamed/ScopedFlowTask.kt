/*
 * Sends each flow value to one of five handlers, chosen by kind. Kind 0 restarts a ScopedFlowBody
 * job for every new value and kind 1 attaches or detaches a node. Kind 2 turns interaction events
 * into pressed, hovered and focused flags, kind 3 applies text actions, and any other kind reacts
 * to gesture events. The four untyped fields play a different role in each branch, so what they
 * hold must match the kind the object was built with.
 */
package unnamed

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.text.input.ImeOptions
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class ScopedFlowTask(
    val owner: Any?,
    val scope: Any?,
    val target: Any?,
    val block: Any?,
    val kind: Byte
) : SuspendFunction {
    override suspend fun invoke(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                val holder = owner as Ref.ObjectRef<Any?>
                // Cancelling and joining the old job before the launch leaves at most one
                // ScopedFlowBody per holder, and that job works on the latest value.
                val prev = holder.element as Job?
                if (prev != null) {
                    prev.cancel(ScopedFlowCancellation("Child of the scoped flow was cancelled", 0))
                    prev.join()
                }
                val parentScope = scope as kotlinx.coroutines.CoroutineScope
                val queryEngine = target as LatestTransformFlow
                holder.element = Launcher.launch(
                    parentScope,
                    null,
                    ScopedFlowBody(queryEngine, block as SuspendFunction, value, null),
                    1
                )
            }
            1 -> {
                val flag = value as Boolean
                val axisInfo = target as NodeSpec
                val visibility = owner as ScopedNode
                // The node is attached only when the flag is true and the node reports itself
                // attached; in every other case it is detached.
                if (flag && visibility.isAttached()) {
                    NodeOps.attach(scope as NodeHost, visibility, axisInfo.current(), block as ImeOptions, axisInfo.options)
                } else {
                    NodeOps.detach(visibility)
                }
            }
            2 -> {
                val event = value as Interaction
                val verticalTracker = target as IntHolder
                val horizontalTracker = scope as IntHolder
                val root = owner as IntHolder
                // Each holder counts open interactions: owner counts presses, scope counts hovers
                // and target counts focuses. Both release and cancel end a press.
                when (event) {
                    is PressInteraction.Press -> root.value = root.value + 1
                    is PressInteraction.Release -> root.value = root.value - 1
                    is PressInteraction.Cancel -> root.value = root.value - 1
                    is HoverInteraction.Enter -> horizontalTracker.value = horizontalTracker.value + 1
                    is HoverInteraction.Exit -> horizontalTracker.value = horizontalTracker.value - 1
                    is FocusInteraction.Focus -> verticalTracker.value = verticalTracker.value + 1
                    is FocusInteraction.Unfocus -> verticalTracker.value = verticalTracker.value - 1
                }
                // A kind is active while its count is above zero, so two presses followed by one
                // release leave the count at 1 and pressed true.
                val rootActive = root.value > 0
                val horizontalActive = horizontalTracker.value > 0
                val verticalActive = verticalTracker.value > 0
                val viewModel = block as IndicationState
                var updated = false
                if (viewModel.pressed != rootActive) {
                    viewModel.pressed = rootActive
                    updated = true
                }
                if (viewModel.hovered != horizontalActive) {
                    viewModel.hovered = horizontalActive
                    updated = true
                }
                if (viewModel.focused != verticalActive) {
                    viewModel.focused = verticalActive
                    updated = true
                }
                // Invalidation runs once per event, and only when at least one flag changed, so
                // events that change no flag cause no redraw.
                if (updated) {
                    DrawUtils.invalidate(viewModel)
                }
            }
            3 -> {
                val action = value as TextAction
                val textState = block as MutableValue
                when (action) {
                    is TextSubmit -> (owner as (Any?) -> Any?).invoke(action.payload)
                    // Reset restores the text held in scope. Restore uses the action's own text
                    // and falls back to target when that text is null.
                    TextReset.INSTANCE -> textState.setValue(scope as String)
                    is TextRestore -> textState.setValue(action.text ?: (target as String))
                    else -> Check.failNoBranch()
                }
            }
            else -> {
                val action = value as GestureEvent
                val holder = owner as CallbackPair
                val flagState = target as MutableValue
                val modeState = scope as MutableValue
                when (action) {
                    // Start and stop only switch the mode state held in scope.
                    GestureStart.INSTANCE -> modeState.setValue(ModeActive.INSTANCE)
                    GestureStop.INSTANCE -> modeState.setValue(ModeIdle.INSTANCE)
                    is GestureMove -> {
                        // While the target flag is set, the first move clears it and goes to the
                        // primary callback. Every later move goes to the secondary callback until
                        // the flag is set again.
                        if (flagState.getValue() as Boolean) {
                            flagState.setValue(false)
                            val testData = holder.primary as (Any?, Any?) -> Any?
                            testData.invoke(action.x, action.y)
                        } else {
                            (holder.secondary as (Any?, Any?) -> Any?).invoke(action.x, action.y)
                        }
                    }
                    is GestureRelease -> {
                        // A release sets the reset mode only when its count is zero and the state
                        // held in block reads false.
                        if (action.count == 0 && !((block as ReadableValue).getValue() as Boolean)) {
                            modeState.setValue(ModeReset.INSTANCE)
                        }
                    }
                    else -> Check.failNoBranch()
                }
            }
        }
    }
}
