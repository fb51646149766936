package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class DensityDelegate(
    @JvmField val delegate: jy3,
    @JvmField val completion: a00,
) : DensityInfo by delegate, RawContinuation {

    @JvmField
    var cont: a00? = null

    @JvmField
    var pass: k03 = k03.Main

    suspend fun awaitEvent(pass: k03): Any? = suspendCoroutineUninterceptedOrReturn { uCont ->
        val c = a00(1, c72.F(uCont))
        c.v()
        this.pass = pass
        cont = c
        c.t()
    }

    // Half of the space by which the minimum touch size exceeds the node size, per axis.
    fun touchPadding(): Long {
        val delegate = this.delegate
        val minSize = delegate.e0(e75.O(delegate).Q.g())
        val size = delegate.N
        // The high 32 bits hold the float width of the minimum size; the node size holds integer
        // pixels. For example, a minimum of 48 and a node of 40 give 4 on each side.
        val horizontal = Math.max(0.0f, Float.fromBits((minSize shr 32).toInt()) - (size shr 32).toInt()) / 2.0f
        val vertical =
            Math.max(0.0f, Float.fromBits((minSize and 0xffffffffL).toInt()) - (size and 0xffffffffL).toInt()) / 2.0f
        // Both halves are packed as raw float bits, horizontal in the high word and vertical in
        // the low word.
        return (horizontal.toRawBits().toLong() shl 32) or (vertical.toRawBits().toLong() and 0xffffffffL)
    }

    fun configuration(): cg4 = e75.O(delegate).Q

    override fun g(): xd0 = ty0.q

    suspend fun runWithTimeout(timeMillis: Long, block: suspend DensityDelegate.() -> Any?): Any? {
        // A non-positive timeout fails any pending wait at once with the timeout exception.
        if (timeMillis <= 0L) {
            val pending = cont
            if (pending != null) {
                pending.i(gc3(l03(timeMillis)))
            }
        }
        // The timeout job is cancelled in finally, so it never outlives the block whether the
        // block returns or throws.
        val job = Launcher.launch(delegate.D0(), null, gy3(timeMillis, this, null), 3)
        try {
            return block()
        } finally {
            job.cancel(yz.r)
        }
    }

    override fun i(o: Any?) {
        val delegate = this.delegate
        // This delegate is removed from the shared list while holding the lock, before completion
        // is resumed.
        synchronized(delegate.K) {
            delegate.J.j(this)
        }
        completion.i(o)
    }

    suspend fun runWithTimeoutOrNull(timeMillis: Long, block: suspend DensityDelegate.() -> Any?): Any? {
        return try {
            runWithTimeout(timeMillis, block)
        } catch (e: l03) {
            null
        }
    }
}
