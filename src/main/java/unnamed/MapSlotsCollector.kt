/*
 * Produces the contents of a hash table as a sequence builder block. The table's occupancy is
 * stored as control bytes, packed eight to a Long in a metadata array. The state byte picks what
 * is yielded: 0 gives a ScatterMapEntry of key and value from a ScatterMapView, 1 the map's keys,
 * 2 a ScatterSetView's elements, and any other value the values of a ScatterValuesView. invoke
 * makes a fresh copy through create, which stores the sequence scope in collector, and then runs
 * invokeSuspend on it. Each yield saves the scan position into the fields and suspends. The next
 * invokeSuspend reads the position back and continues from the following slot.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class MapSlotsCollector(
    @JvmField val source: Any?,
    continuation: Continuation<Any?>?,
    @JvmField val state: Byte
) : RestrictedSuspendLambda(2, continuation), (Any?, Any?) -> Any? {

    /**
     * Set by create to the sequence scope and written back before each yield; every branch casts
     * it back to SequenceScope when it runs.
     */
    @JvmField
    var collector: Any? = null

    /**
     * In mode 0 this holds the ScatterMapView being walked; in the other modes it holds the array
     * that the yielded items are read from. It is set only once a first item is found.
     */
    @JvmField
    var slots: Any? = null

    /**
     * Metadata array captured on the first run; resumes read it from here rather than from source.
     */
    @JvmField
    var ctrlGroup: LongArray? = null

    /**
     * Index of the last metadata word that is scanned, which is the array size minus 2. A resume
     * ends the walk once it runs out of slots in this word.
     */
    @JvmField
    var lastGroupIndex: Int = 0

    /**
     * Index of the metadata word that holds the last yielded slot.
     */
    @JvmField
    var groupIndex: Int = 0

    /**
     * Number of slots to check in the current word: 8, or 7 when the word is the last one scanned
     * (see the group-size computation below).
     */
    @JvmField
    var groupSize: Int = 0

    /**
     * Position of the last yielded slot within its word, from 0 to groupSize minus 1.
     */
    @JvmField
    var elementIndex: Int = 0

    /**
     * Current metadata word, shifted right so that its low byte is the control byte of the last
     * yielded slot; a resume shifts once more before testing.
     */
    @JvmField
    var ctrlWord: Long = 0L

    /**
     * False on each fresh copy from create. Set true at the first yield, so later calls take the
     * resume path instead of starting over.
     */
    @JvmField
    var hasStarted: Boolean = false

    /**
     * Casts the arguments to the sequence scope and the continuation, then always starts a new
     * copy from create; all four state branches do the same.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val unit = Unit
        val scope = o as SequenceScope<Any?>
        val continuation = o1 as Continuation<Any?>
        return when (state) {
            0.toByte() -> (create(continuation, scope) as MapSlotsCollector).invokeSuspend(unit)
            1.toByte() -> (create(continuation, scope) as MapSlotsCollector).invokeSuspend(unit)
            2.toByte() -> (create(continuation, scope) as MapSlotsCollector).invokeSuspend(unit)
            else -> (create(continuation, scope) as MapSlotsCollector).invokeSuspend(unit)
        }
    }

    /**
     * Copies the source and state into a new instance, casting the source to the view type that
     * the state needs, so a wrong type fails here with ClassCastException rather than during the
     * walk. A state outside 0 to 2 becomes 3 in the copy.
     */
    override fun create(vc: Continuation<Any?>, o: Any?): Continuation<Any?> {
        val source = this.source
        when (state) {
            0.toByte() -> {
                val next = MapSlotsCollector(source as ScatterMapView, vc, 0.toByte())
                next.collector = o
                return next
            }
            1.toByte() -> {
                val next = MapSlotsCollector(source as ScatterMapView, vc, 1.toByte())
                next.collector = o
                return next
            }
            2.toByte() -> {
                val next = MapSlotsCollector(source as ScatterSetView, vc, 2.toByte())
                next.collector = o
                return next
            }
            else -> {
                val next = MapSlotsCollector(source as ScatterValuesView, vc, 3.toByte())
                next.collector = o
                return next
            }
        }
    }

    // Walks the control bytes of the map, eight slots per group, and yields the next occupied slot.
    override fun invokeSuspend(o: Any?): Any? {
        val result: Any? = Unit
        val source = this.source
        val suspended = COROUTINE_SUSPENDED
        when (state) {
            // Mode 0 yields key and value pairs. The locals hold the scan state: x is the slot in
            // the word, w the slots in the word, y the shifted word, v the word index, u the last
            // word index and t the metadata.
            0.toByte() -> {
                var x = 0
                var w = 0
                var y = 0L
                var v: Int
                val u: Int
                val t: LongArray
                val holder: ScatterMapView
                val scope: SequenceScope<Any?>
                var found = false
                // Resume path: reload the saved position, then move on by one slot. Running past w
                // either moves to the next word, when the word was a full 8-slot one that is not
                // the last, or ends the sequence. A byte below 128 found first is the next item.
                if (hasStarted) {
                    x = elementIndex
                    w = groupSize
                    y = ctrlWord
                    v = groupIndex
                    u = lastGroupIndex
                    t = ctrlGroup!!
                    holder = slots as ScatterMapView
                    scope = collector as SequenceScope<Any?>
                    Failure.throwOnFailure(o)
                    while (true) {
                        y = y shr 8
                        if (++x >= w) {
                            // Example: with w = 8, v = 1 and u = 3, x reaching 8 gives v = 2 and a
                            // fresh scan of word 2. With w = 7 the last word is finished and the
                            // walk ends.
                            if (w == 8 && v != u) {
                                v++
                                break
                            }
                            return result
                        }
                        // A control byte below 128 marks an occupied slot; bytes of 128 and above
                        // are passed over.
                        if ((y and 0xffL) < 128L) {
                            found = true
                            break
                        }
                    }
                } else {
                    Failure.throwOnFailure(o)
                    scope = collector as SequenceScope<Any?>
                    holder = source as ScatterMapView
                    // Only words 0 to size minus 2 are scanned, so u is the last scanned word. A
                    // metadata array of one word gives u = -1, and the sequence is empty.
                    t = holder.map.metadata
                    u = t.size - 2
                    if (u < 0) {
                        return result
                    }
                    v = 0
                }
                if (!found) {
                    scan@ while (true) {
                        y = t[v]
                        // The expression equals the mask only if every byte of y has its high bit
                        // set. In that case the whole word has no occupied slot and is skipped
                        // without the byte loop.
                        if ((y.inv() shl 7 and y and -9187201950435737472L) != -9187201950435737472L) {
                            x = 0
                            // w is 7 for the last word and 8 for the others. With v = u, (0).inv()
                            // is -1 and ushr 31 gives 1. With v < u, the inverted difference is
                            // not negative and gives 0.
                            w = 8 - ((v - u).inv() ushr 31)
                            while (x < w) {
                                if ((y and 0xffL) < 128L) {
                                    break@scan
                                }
                                y = y shr 8
                                x++
                            }
                            // Reaching this point without a hit in the 7-slot last word means no
                            // slots remain.
                            if (w != 8) {
                                return result
                            }
                        }
                        // Also stops after a skipped last word; otherwise it advances to the next
                        // word.
                        if (v == u) {
                            return result
                        }
                        v++
                    }
                }
                // The slot index is the word index times 8 plus the byte position, for example v =
                // 2 and x = 5 give 21. The same index is used for both keys and values.
                val index = (v shl 3) + x
                val map = holder.map
                val entry = ScatterMapEntry(map.keys[index], map.values[index], 1.toByte())
                // All scan state is stored before yieldValue so that the next invokeSuspend
                // continues after this slot. COROUTINE_SUSPENDED is returned until the scope
                // resumes the block.
                collector = scope
                slots = holder
                ctrlGroup = t
                lastGroupIndex = u
                groupIndex = v
                ctrlWord = y
                groupSize = w
                elementIndex = x
                hasStarted = true
                scope.yieldValue(this, entry)
                return suspended
            }
            // Mode 1 runs the same walk as mode 0 over the map's metadata but yields only keys;
            // slots holds the keys array here.
            1.toByte() -> {
                var x = 0
                var w = 0
                var y = 0L
                var v: Int
                val u: Int
                val t: LongArray
                val elements: Array<Any?>
                val scope: SequenceScope<Any?>
                var found = false
                if (hasStarted) {
                    x = elementIndex
                    w = groupSize
                    y = ctrlWord
                    v = groupIndex
                    u = lastGroupIndex
                    t = ctrlGroup!!
                    elements = slots as Array<Any?>
                    scope = collector as SequenceScope<Any?>
                    Failure.throwOnFailure(o)
                    while (true) {
                        y = y shr 8
                        if (++x >= w) {
                            if (w == 8 && v != u) {
                                v++
                                break
                            }
                            return result
                        }
                        if ((y and 0xffL) < 128L) {
                            found = true
                            break
                        }
                    }
                } else {
                    Failure.throwOnFailure(o)
                    scope = collector as SequenceScope<Any?>
                    val map = (source as ScatterMapView).map
                    elements = map.keys
                    t = map.metadata
                    // Same bound as mode 0: fewer than two metadata words yields nothing.
                    u = t.size - 2
                    if (u < 0) {
                        return result
                    }
                    v = 0
                }
                if (!found) {
                    scan@ while (true) {
                        y = t[v]
                        // Same empty-word test and group-size rule as in mode 0.
                        if ((y.inv() shl 7 and y and -9187201950435737472L) != -9187201950435737472L) {
                            x = 0
                            w = 8 - ((v - u).inv() ushr 31)
                            while (x < w) {
                                if ((y and 0xffL) < 128L) {
                                    break@scan
                                }
                                y = y shr 8
                                x++
                            }
                            if (w != 8) {
                                return result
                            }
                        }
                        if (v == u) {
                            return result
                        }
                        v++
                    }
                }
                // Same index arithmetic as mode 0, read from the keys array.
                val value = elements[(v shl 3) + x]
                collector = scope
                slots = elements
                ctrlGroup = t
                lastGroupIndex = u
                groupIndex = v
                ctrlWord = y
                groupSize = w
                elementIndex = x
                hasStarted = true
                scope.yieldValue(this, value)
                return suspended
            }
            // Mode 2 walks the set's metadata and yields its elements.
            2.toByte() -> {
                var x = 0
                var w = 0
                var y = 0L
                var v: Int
                val u: Int
                val t: LongArray
                val elements: Array<Any?>
                val scope: SequenceScope<Any?>
                var found = false
                if (hasStarted) {
                    x = elementIndex
                    w = groupSize
                    y = ctrlWord
                    v = groupIndex
                    u = lastGroupIndex
                    t = ctrlGroup!!
                    elements = slots as Array<Any?>
                    scope = collector as SequenceScope<Any?>
                    Failure.throwOnFailure(o)
                    while (true) {
                        y = y shr 8
                        if (++x >= w) {
                            if (w == 8 && v != u) {
                                v++
                                break
                            }
                            return result
                        }
                        if ((y and 0xffL) < 128L) {
                            found = true
                            break
                        }
                    }
                } else {
                    Failure.throwOnFailure(o)
                    scope = collector as SequenceScope<Any?>
                    val set = (source as ScatterSetView).set
                    elements = set.elements
                    t = set.metadata
                    u = t.size - 2
                    if (u < 0) {
                        return result
                    }
                    v = 0
                }
                if (!found) {
                    scan@ while (true) {
                        y = t[v]
                        // Same skip test as in the map modes.
                        if ((y.inv() shl 7 and y and -9187201950435737472L) != -9187201950435737472L) {
                            x = 0
                            w = 8 - ((v - u).inv() ushr 31)
                            while (x < w) {
                                if ((y and 0xffL) < 128L) {
                                    break@scan
                                }
                                y = y shr 8
                                x++
                            }
                            if (w != 8) {
                                return result
                            }
                        }
                        if (v == u) {
                            return result
                        }
                        v++
                    }
                }
                // Index (v shl 3) + x into the set's elements, stored together with the position
                // before the yield.
                val value = elements[(v shl 3) + x]
                collector = scope
                slots = elements
                ctrlGroup = t
                lastGroupIndex = u
                groupIndex = v
                ctrlWord = y
                groupSize = w
                elementIndex = x
                hasStarted = true
                scope.yieldValue(this, value)
                return suspended
            }
            else -> {
                // Any other state walks the metadata and yields the map's values array.
                var x = 0
                var w = 0
                var y = 0L
                var v: Int
                val u: Int
                val t: LongArray
                val elements: Array<Any?>
                val scope: SequenceScope<Any?>
                var found = false
                if (hasStarted) {
                    x = elementIndex
                    w = groupSize
                    y = ctrlWord
                    v = groupIndex
                    u = lastGroupIndex
                    t = ctrlGroup!!
                    elements = slots as Array<Any?>
                    scope = collector as SequenceScope<Any?>
                    Failure.throwOnFailure(o)
                    while (true) {
                        y = y shr 8
                        if (++x >= w) {
                            if (w == 8 && v != u) {
                                v++
                                break
                            }
                            return result
                        }
                        if ((y and 0xffL) < 128L) {
                            found = true
                            break
                        }
                    }
                } else {
                    Failure.throwOnFailure(o)
                    scope = collector as SequenceScope<Any?>
                    // The source's r must be a ScatterMapSlots; this mode yields its c array rather than b.
                    val map = (source as ScatterValuesView).map as ScatterMapSlots
                    elements = map.values
                    t = map.metadata
                    u = t.size - 2
                    if (u < 0) {
                        return result
                    }
                    v = 0
                }
                if (!found) {
                    scan@ while (true) {
                        y = t[v]
                        if ((y.inv() shl 7 and y and -9187201950435737472L) != -9187201950435737472L) {
                            // Here w is computed before x is reset, which changes nothing because
                            // neither value depends on the other.
                            w = 8 - ((v - u).inv() ushr 31)
                            x = 0
                            while (x < w) {
                                if ((y and 0xffL) < 128L) {
                                    break@scan
                                }
                                y = y shr 8
                                x++
                            }
                            if (w != 8) {
                                return result
                            }
                        }
                        if (v == u) {
                            return result
                        }
                        v++
                    }
                }
                // The value is read at the same word and slot index that the other modes use.
                val value = elements[(v shl 3) + x]
                collector = scope
                slots = elements
                ctrlGroup = t
                lastGroupIndex = u
                groupIndex = v
                ctrlWord = y
                groupSize = w
                elementIndex = x
                hasStarted = true
                scope.yieldValue(this, value)
                return suspended
            }
        }
    }
}
