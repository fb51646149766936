package unnamed

import androidx.compose.foundation.gestures.ScrollScope

class StateCollector(
    @JvmField val owner: ListState,
    @JvmField val sampleTo: Int,
    @JvmField val sampleFrom: Int,
    completion: vc0?,
) : cy3(2, completion), yb1 {

    // Set once the gesture call has been started.
    @JvmField
    var started: Boolean = false

    @JvmField
    var receiver: Any? = null

    override fun h(o: Any?, o1: Any?): Any? {
        val scope = o as ScrollScope
        // A fresh collector is created for every invocation, so the started flag and the receiver
        // are never shared.
        return (p(o1 as vc0, scope) as StateCollector).r(mb4.a)
    }

    override fun p(vc: vc0, value: Any?): vc0 {
        val collector = StateCollector(owner, sampleTo, sampleFrom, vc)
        collector.receiver = value
        return collector
    }

    override fun r(o: Any?): Any? {
        if (started) {
            if (!started) {
                Check.i("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            pk2.t(o)
        } else {
            pk2.t(o)
            val scope = receiver as ScrollScope
            val gesture = ListScrollScope(scope, owner, 0.toByte())
            val density = (owner.layoutInfoState.getValue() as ListLayoutInfo).density
            started = true
            // The value 100 is passed along with both sample bounds; a suspended result is handed
            // straight back to the caller.
            val result = LazyAnimateScroll.animateScrollToItem(gesture, sampleTo, sampleFrom, 100, density, this)
            if (result === he0.COROUTINE_SUSPENDED) {
                return he0.COROUTINE_SUSPENDED
            }
        }
        return mb4.a
    }
}
