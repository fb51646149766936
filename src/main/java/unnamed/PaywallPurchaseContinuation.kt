package unnamed

/**
 * Cases 0, 2 and 4 share c(); cases 3 and 6 share f(); cases 5 and 7 share b(); every other index
 * falls back to e().
 */
class PaywallPurchaseContinuation(
    val upstream: sn3,
    val caseIndex: Byte
) {

    // The case index selects which state transition runs.
    suspend operator fun invoke() {
        when (caseIndex.toInt()) {
            0, 2, 4 -> upstream.c()
            3, 6 -> upstream.f()
            5, 7 -> upstream.b()
            else -> upstream.e()
        }
    }
}
