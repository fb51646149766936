// Stand-ins for kotlinx.coroutines flow internals (renamed): FlowCollector, transformLatest's pieces and the
// undispatched switch of a flow collected in another context; the rest are the plain types they capture.
@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.coroutineScope


/** Ref.BooleanRef: a lambda's captured flag. */
class FlagCell {
    @JvmField var value = false
}

/** FlowCollector: emit is invoke in the Kotlin collectors and updateRange in RangeUpdater; each overrides one. */
interface SuspendFunction : kotlinx.coroutines.flow.FlowCollector<Any?> {
    /**
     * Each default calls the other, unlike FlowCollector, whose emit has no body: an implementer
     * that overrides neither recurses until the stack overflows.
     */
    suspend fun invoke(value: Any?) {
        updateRange(value)
    }

    suspend fun updateRange(value: Any?) {
        invoke(value)
    }

    override suspend fun emit(value: Any?) = invoke(value)
}

/** ChildCancelledException (internal): cancels the job of a value that a newer one replaced. */
class ScopedFlowCancellation(message: String = "Child of the scoped flow was cancelled", mask: Int = 0) : CancellationException(message)

/** ChannelFlowTransformLatest (internal): the transform each latest value runs. */
class LatestTransformFlow(@JvmField val transform: suspend kotlinx.coroutines.flow.FlowCollector<Any?>.(Any?) -> Unit)

/** transformLatest's launched body (a Function2 of scope and continuation, as launch takes it). */
class ScopedFlowBody(val flow: LatestTransformFlow, val collector: SuspendFunction, val value: Any?, completion: Continuation<*>?) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        suspend { flow.transform(collector, value) }.startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)
}

/** The body FlowCollector's kind 0 launches: the action, a suspending one-argument call, on the latest value. */
class ScopedEmitBody(val action: (Any?, Any?) -> Any?, val value: Any?, scope: Any?, completion: Continuation<*>?, kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        suspend { suspendCoroutineUninterceptedOrReturn<Any?> { action.invoke(value, it) } }
            .startCoroutineUninterceptedOrReturn(p2 as Continuation<Any?>)
}

/** UndispatchedContextCollector's emitRef: each value goes on downstream. */
class ForwardingBody(val downstream: SuspendFunction, completion: Continuation<*>?) : suspend (Any?) -> Unit {
    override suspend fun invoke(p1: Any?) = downstream.invoke(p1)
}

object ContextSwitch {
    /** withContextUndispatched: the body runs at once, seeing context, with its thread elements (state) set around it. */
    suspend fun runUndispatched(context: CoroutineContext, value: Any?, state: Any?, body: ForwardingBody): Any? =
        suspendCoroutineUninterceptedOrReturn { caller ->
            val elements = state as List<ThreadContextElement<Any?>>
            val saved = elements.map { it.updateThreadContext(context) }
            try {
                body.startCoroutineUninterceptedOrReturn(value, Continuation(context) { caller.resumeWith(it) })
            } finally {
                elements.forEachIndexed { i, element -> element.restoreThreadContext(context, saved[i]) }
            }
        }
}

object ScopeRunner {
    /** coroutineScope(block) called with an explicit continuation. */
    fun runScoped(block: suspend CoroutineScope.() -> Unit, continuation: Continuation<*>): Any? =
        suspend { coroutineScope(block) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
