// Stand-ins for Guava internals (renamed) that ListSliceIterator names: UnmodifiableListIterator (R8-merged, with a
// kind tag) and the outlined throw of an iterator that has run out.
package unnamed

abstract class ListIteratorBase(@Suppress("UNUSED_PARAMETER") kind: Byte) : ReadOnlyIterator()

object Failures {
    @JvmStatic
    fun noSuchElement(): Nothing = throw NoSuchElementException()
}
