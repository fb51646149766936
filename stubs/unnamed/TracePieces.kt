// Stand-ins for the tracing library's pieces (renamed; Google's tiktok tracing as shaded into Play services) that
// SkipTraceScope names: a trace scope, and the frozen chains of key-value bindings (span extras) it carries.
package unnamed

import java.util.UUID

/** How a trace is recorded; the default one is shared. */
class TraceConfig

object TraceConfigs {
    private val DEFAULT = TraceConfig()

    @JvmStatic
    fun defaultConfig(): TraceConfig = DEFAULT
}

/** A trace scope: its name, id, key and config; what it binds comes from resolveBindings. */
abstract class TraceScopeBase(
    @JvmField val name: String,
    @JvmField val uuid: UUID,
    @JvmField val key: String,
    @JvmField val config: TraceConfig,
) {
    abstract fun resolveBindings(): BindingNode

    companion object {
        /** The trace's key: its id's low bits in base 36. */
        @JvmStatic
        fun keyFor(uuid: UUID): String = "tk-trace-id: " + java.lang.Long.toString(uuid.leastSignificantBits ushr 1, 36)
    }
}

/** The key of one binding. */
class BindingKey

/** SpanExtras: bindings over a parent chain; valid once built, after which its map refuses changes. */
class BindingNode(@JvmField val parent: BindingNode?, @JvmField val bindings: IndexedMap) {
    @JvmField var valid = false
}

/** Builds a node of map over parent. */
class BindingNodeBuilder(parent: BindingNode?, private val map: IndexedMap) {
    private val node = BindingNode(parent, map)

    fun build(): BindingNode {
        map.readOnly = true
        node.valid = true
        return node
    }

    companion object {
        @JvmField val EMPTY: BindingNode = BindingNodeBuilder(null, IndexedMap(0)).build()
    }
}

/** ImmutableSet.of: the distinct elements in order (count is how many were passed). */
object SetFactory {
    /**
     * Null elements pass here, unlike Guava's ImmutableSet.of, which throws NullPointerException;
     * count is ignored.
     */
    @JvmStatic
    fun <T> create(@Suppress("UNUSED_PARAMETER") count: Int, vararg elements: T): Set<T> = setOf(*elements)
}
