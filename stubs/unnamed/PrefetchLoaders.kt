// Stand-ins for the unidentified renamed owner PrefetchTask runs on: DiffAccumulator, with a primary and a secondary
// loader, each prefetching through the load it was given.
package unnamed

class DiffAccumulator(@JvmField val loaders: PrefetchLoaders)

class PrefetchLoaders(@JvmField val primary: PrefetchLoader, @JvmField val secondary: PrefetchLoader)

class PrefetchLoader(private val load: suspend () -> Unit) {
    suspend fun prefetch() = load()
}
