// Stand-in for Guava's ImmutableList and its Builder (renamed): a list fixed when built.
package unnamed

class ItemList(private val items: List<Any?>) : AbstractList<Any?>(), FixedList {
    override val size: Int get() = items.size

    override fun get(index: Int): Any? = items[index]

    companion object {
        @JvmField val EMPTY = ItemList(emptyList())

        @JvmStatic
        fun builder() = ListBuilder()
    }
}

class ListBuilder {
    private val items = ArrayList<Any?>()

    /**
     * Nulls are kept here; Guava's builder throws on them.
     */
    fun add(item: Any?): ListBuilder = apply { items.add(item) }

    fun build() = ItemList(ArrayList(items))
}

/** ImmutableList under the name ListSliceIterator reads it by. */
interface FixedList : List<Any?>
