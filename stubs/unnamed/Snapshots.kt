// Stand-in for Compose runtime's snapshot system (renamed) that GlobalSnapshot extends and calls: Snapshot, ReadonlySnapshot, MutableSnapshot, SnapshotIdSet, SnapshotApplyResult, takeNewSnapshot and its lambdas. The stand-in's states keep no per-snapshot records, so snapshots only track which ids are open.
package unnamed

/** SnapshotIdSet: the ids a snapshot must not see. */
class InvalidSet(private val ids: Set<Long>) {
    fun set(id: Long) = InvalidSet(ids + id)

    fun clear(id: Long) = InvalidSet(ids - id)
}

enum class ApplyResult { Success }

abstract class BaseSnapshot(@JvmField val id: Long, @JvmField val invalid: InvalidSet)

class ReadSnapshot(id: Long, invalid: InvalidSet, @JvmField val readObserver: ((Any?) -> Any?)?) : BaseSnapshot(id, invalid)

/** MutableSnapshot, as a nested one behaves; GlobalSnapshot overrides each member. */
open class WritableSnapshot(id: Long, invalid: InvalidSet, @JvmField val readObserver: ((Any?) -> Any?)?, @JvmField val writeObserver: ((Any?) -> Any?)?) :
    BaseSnapshot(id, invalid) {
    /** apply(): with no records there is nothing to merge, so it succeeds and the snapshot is released. */
    open fun applyDirect(): ApplyResult {
        commitGlobal()
        return ApplyResult.Success
    }

    /** dispose() */
    open fun commitGlobal() = synchronized(SnapshotState.LOCK) { commitLocked() }

    /** releasePinnedSnapshotLocked: the id is no longer open. */
    fun commitLocked() {
        SnapshotState.open = SnapshotState.open.clear(id)
    }

    open fun takeSnapshot(readObserver: ((Any?) -> Any?)?): BaseSnapshot = ReadSnapshot(SnapshotState.nextId(), invalid, readObserver)

    open fun takeNestedSnapshot(readObserver: ((Any?) -> Any?)?, writeObserver: ((Any?) -> Any?)?) =
        WritableSnapshot(SnapshotState.nextId(), invalid, readObserver, writeObserver)

    /** notifyObjectsInitialized: no records, nothing to mark. */
    open fun advanceGlobal() {}

    /** nestedActivated / nestedDeactivated: the stand-in does not count nested snapshots. */
    open fun checkWritable() {}

    open fun checkReadable() {}
}

/** The new readonly snapshot's lambda (R8-merged). */
class ObserverFunction(private val readObserver: ((Any?) -> Any?)?, @Suppress("UNUSED_PARAMETER") kind: Byte) : (InvalidSet) -> BaseSnapshot {
    override fun invoke(invalid: InvalidSet) = ReadSnapshot(SnapshotState.nextId(), invalid, readObserver)
}

/** The new mutable snapshot's lambda (R8-merged). */
class ObserverPairFunction(private val readObserver: ((Any?) -> Any?)?, private val writeObserver: ((Any?) -> Any?)?, @Suppress("UNUSED_PARAMETER") kind: Byte) :
    (InvalidSet) -> BaseSnapshot {
    override fun invoke(invalid: InvalidSet) = WritableSnapshot(SnapshotState.nextId(), invalid, readObserver, writeObserver)
}

/** takeNewSnapshot's lambda: the snapshot the block makes is open from now on. */
class SnapshotFunction(private val block: (InvalidSet) -> BaseSnapshot, @Suppress("UNUSED_PARAMETER") kind: Byte) : (InvalidSet) -> BaseSnapshot {
    override fun invoke(invalid: InvalidSet) = block(invalid).also { SnapshotState.open = SnapshotState.open.set(it.id) }
}

/** SnapshotKt's shared state: the lock, the open ids and the id counter. */
object SnapshotState {
    @JvmField
    val LOCK = Any()

    @JvmField
    var open = InvalidSet(emptySet())

    private var lastId = 0L

    @JvmStatic
    fun nextId() = synchronized(LOCK) { ++lastId }

    /** advanceGlobalSnapshot(block): the block sees every open id as invalid. */
    @JvmStatic
    fun takeNew(block: SnapshotFunction): BaseSnapshot = synchronized(LOCK) { block(open) }

    /** advanceGlobalSnapshot(): with no records there are no changes to tell apply observers of. */
    @JvmStatic
    fun advance() {}
}
