// Stand-ins for Kotlin stdlib internals (renamed) that LazyValue and RandomProvider name: kotlin.Lazy as LazyValue
// implements it (getValue only), and FallbackThreadLocalRandom's per-thread storage.
package unnamed

interface LazyProvider {
    val value: Any?
}

/** R8-merged ThreadLocal; the kind RandomProvider makes gives each thread its own java.util.Random. */
class RandomThreadLocal(@Suppress("UNUSED_PARAMETER") kind: Byte) : ThreadLocal<java.util.Random>() {
    override fun initialValue() = java.util.Random()
}
