package unnamed

class ProfileObserver(
    val collector: lg2,
    val source: m33,
    val caseIndex: Byte,
) {

    /**
     * This constructor always picks case 0, the n33-wrapped path.
     */
    constructor(source: m33, collector: lg2) : this(collector, source, 0)

    suspend operator fun invoke() {
        when (caseIndex.toInt()) {
            // Only case 0 wraps the source in n33; every other index emits the source unchanged.
            0 -> collector.a(n33(source))
            else -> collector.a(source)
        }
    }
}
