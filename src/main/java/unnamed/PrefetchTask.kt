/*
 * Runs the owner's primary loader's prefetch when caseIndex is 0, and the secondary loader's
 * prefetch for any other index.
 */
package unnamed

class PrefetchTask(
    private val owner: DiffAccumulator,
    private val caseIndex: Int,
) {
    suspend operator fun invoke() {
        when (caseIndex) {
            0 -> owner.loaders.primary.prefetch()
            else -> owner.loaders.secondary.prefetch()
        }
    }
}
