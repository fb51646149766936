// Stand-in for the Compose, Material3, Coil and unidentified library values that DefaultValueFactory and FloatSpec build (renamed): plain holders of what they are built with.
package unnamed

import android.graphics.PathMeasure
import java.util.ServiceLoader
import kotlin.reflect.KClass

/** A remembered list or grid state at its first item (index, offset). */
class DefaultLayoutState(@JvmField val index: Int, @JvmField val offset: Int)

/** Material3's typography and shape token objects, of which R8 left only a read. */
open class ThemeDefaultValue

object ThemeDefaults : ThemeDefaultValue()

open class ShapeTokenValue

object ShapeTokens : ShapeTokenValue()

/** Material3's Shapes() defaults: corners of 4, 8, 12, 16 and 28 dp. */
class ShapeSet(@JvmField val extraSmall: Shape, @JvmField val small: Shape, @JvmField val medium: Shape, @JvmField val large: Shape, @JvmField val extraLarge: Shape) {
    companion object {
        @JvmField
        val DEFAULT = ShapeSet(Shapes.rounded(4f), Shapes.rounded(8f), Shapes.rounded(12f), Shapes.rounded(16f), Shapes.rounded(28f))
    }
}

/** Unidentified renamed defaults (kinds 6, 8 and 11). */
object DefaultOwnerRegistry

class UuidHolder

class ClockSource

/** A registry builder (kind 17): bindings by class key. */
class ServiceRegistryBuilder(@Suppress("UNUSED_PARAMETER") kind: Byte) {
    private val bindings = LinkedHashMap<KClass<*>, Any>()

    fun register(key: KClass<*>, binder: Any) {
        bindings[key] = binder
    }

    fun build(): Map<KClass<*>, Any> = bindings.toMap()
}

class ServiceBinder(@JvmField val kind: Byte)

class ServiceKey

/** A store over its reducer, and the owner it was attached to (StoreUtils makes and attaches it). */
class MemoryStore(@JvmField val reducer: StoreReducer) {
    @JvmField
    var owner: Any? = null
}

object StoreReducer

/** AndroidPathMeasure */
class PathMeasureWrapper(@JvmField val measure: PathMeasure)

class ObservableValueHolder(@JvmField val value: Any?)

/** Coil's service-loaded fetcher (PRIMARY) and decoder (SECONDARY) targets. */
interface ProviderEntry {
    fun priority(): Int
}

interface LibraryEntry {
    fun priority(): Int
}

object LazyFieldHolder {
    @JvmField
    val PRIMARY: Lazy<List<ProviderEntry>> = lazy { ServiceLoader.load(ProviderEntry::class.java).toList() }

    @JvmField
    val SECONDARY: Lazy<List<LibraryEntry>> = lazy { ServiceLoader.load(LibraryEntry::class.java).toList() }
}

/** Highest priority first (kind 12 orders fetcher targets, 13 decoder targets). */
class EntryComparator(private val kind: Byte) : Comparator<Any> {
    private fun priority(entry: Any) = if (kind.toInt() == 12) (entry as ProviderEntry).priority() else (entry as LibraryEntry).priority()

    override fun compare(a: Any, b: Any) = priority(b).compareTo(priority(a))
}

/** The fetcher factory (kind 9) and decoder factory a service-loaded target gives. */
class ProviderFactoryBinder(@JvmField val kind: Byte)

class LibraryEntryProvider

/** RippleConfiguration(): default colour and alpha. */
class SettingsState {
    @JvmField
    val color = Colors.DEFAULT
}

/** A ripple factory: bounded or not, its radius and colour. */
class SpecValue(@JvmField val bounded: Boolean, @JvmField val radius: Float, @JvmField val color: Long)

/** SaveableStateHolderImpl over its saved states. */
class MapStateHolder(@JvmField val savedStates: MutableMap<Any?, Any?>)
