// Stand-ins for protobuf-lite internals (renamed) that ProtoMessage and TypeResolver name: the list base and LongArrayList,
// AbstractMessageLite.addAll, a message's Builder, Parser and its default-instance parser, RawMessageInfo and MessageInfo.
package unnamed

/** AbstractProtobufList: a repeated field's list, refusing changes once its message is built. */
abstract class BaseProtoList<E> : java.util.AbstractList<E>(), ProtoList<E> {
    @JvmField var isMutable = true
}

/** LongArrayList: the values of a repeated int64 field, count of them used in array. */
class LongList(private var array: LongArray, @JvmField var count: Int, mutable: Boolean) : BaseProtoList<Long>(), RandomAccess {
    init {
        isMutable = mutable
    }

    override val size: Int get() = count

    override fun get(index: Int): Long = getLong(index)

    fun getLong(index: Int): Long {
        if (index < 0 || index >= count) throw IndexOutOfBoundsException("Index:$index, Size:$count")
        return array[index]
    }

    /**
     * Only insertion is done here: set and remove fall to AbstractList and throw even while
     * mutable, unlike protobuf's LongArrayList.
     */
    override fun add(index: Int, element: Long) {
        if (!isMutable) throw UnsupportedOperationException()
        if (index < 0 || index > count) throw IndexOutOfBoundsException("Index:$index, Size:$count")
        if (count == array.size) array = array.copyOf(count * 3 / 2 + 1)
        array.copyInto(array, index + 1, index, count)
        array[index] = element
        count++
        modCount++
    }

    fun mutableCopyWithCapacity(capacity: Int) = LongList(array.copyOf(maxOf(capacity, count)), count, true)

    companion object {
        @JvmField val EMPTY = LongList(LongArray(0), 0, false)
    }
}

object ProtoLists {
    /** Adds every value to list; proto lists hold no nulls. */
    @JvmStatic
    fun addAll(values: Iterable<*>, list: MutableList<Any?>) {
        for (value in values) list.add(value ?: throw NullPointerException("Element at index ${list.size} is null."))
    }
}

class ProtoMessageBuilder(defaultInstance: LiteMessage) : MessageBuilder(defaultInstance)

interface MessageParser

class DefaultMessageParser(@JvmField val defaultInstance: LiteMessage) : MessageParser

/** The schema a message gives: its info string and the field names and types it refers to. */
class RawMessageInfo(@JvmField val defaultInstance: LiteMessage, @JvmField val info: String, @JvmField val objects: Array<Any?>) : Resolution

/** MessageInfo, what a TypeResolver builds for a message class. */
interface Resolution
