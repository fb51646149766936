/*
 * Implements four flow collectors, chosen by kind, and each invoke call handles one value. Kind 0
 * keeps only the newest launched emission job. Kind 1 copies a predicate's result into a
 * BooleanState. Kind 2 drops values until a predicate first fails. The secondary constructor
 * builds kind 3, which runs a ForwardingBody undispatched in another context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class FlowCollector(
    val owner: Any?,
    val scope: Any?,
    val target: Any?,
    val kind: Byte
) : SuspendFunction {
    override suspend fun invoke(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                val holder = owner as Ref.ObjectRef<Any?>
                // The previous job is cancelled and joined before the next launch, so it has
                // finished before the job for the new value starts.
                val prev = holder.element as Job?
                if (prev != null) {
                    prev.cancel(ScopedFlowCancellation())
                    prev.join()
                }
                val parentScope = scope as kotlinx.coroutines.CoroutineScope
                holder.element = Launcher.launch(
                    parentScope,
                    null,
                    ScopedEmitBody(target as (Any?, Any?) -> Any?, value, parentScope, null, 1),
                    1
                )
            }
            1 -> {
                // A false flag sets the state to false without calling the predicate; a true flag
                // passes the current offset and limit to the predicate.
                val flag = value as Boolean
                val axisInfo = scope as ScrollBounds
                (owner as BooleanState).setValue(
                    if (flag) {
                        val testData = (target as MutableValue).getValue() as (Any?, Any?) -> Any?
                        testData.invoke(axisInfo.offset.read(), axisInfo.limit.getValue()) as Boolean
                    } else {
                        false
                    }
                )
            }
            2 -> {
                val continuation = scope as SuspendFunction
                val switchTracker = owner as FlagCell
                // Each value is dropped while the predicate returns true. The first value that
                // fails the predicate sets the flag and is forwarded, and later values are
                // forwarded untested. For example, with x < 3 the input 1, 2, 5, 1 forwards 5 and
                // 1.
                if (!switchTracker.value) {
                    val comparator = target as (Any?, Any?) -> Any?
                    // The predicate is a suspending two-argument call that takes the continuation last.
                    val result = suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                        comparator.invoke(value, cont)
                    }
                    if (!(result as Boolean)) {
                        switchTracker.value = true
                        continuation.invoke(value)
                    }
                } else {
                    continuation.invoke(value)
                }
            }
            else -> ContextSwitch.runUndispatched(owner as CoroutineContext, value, scope, target as ForwardingBody)
        }
    }

    /**
     * Builds the kind 3 form: owner is the target context, scope is its thread state from
     * ContextSupport, and target is a ForwardingBody that wraps the downstream.
     */
    constructor(
        downstream: SuspendFunction,
        context: CoroutineContext
    ) : this(
        context,
        ContextSupport.threadState(context),
        ForwardingBody(downstream, null),
        3
    )
}
