/*
 * Writable snapshot for the global state. It refuses direct apply and read or write checks, and
 * commits under SnapshotState.LOCK. It creates child snapshots by wrapping the given observers in
 * a function object passed to SnapshotState.takeNew, and hands advancing to SnapshotState.advance.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Snapshot that cannot be applied directly; nested snapshots are taken through {@link SnapshotState}.
 */
public final class GlobalSnapshot extends WritableSnapshot {
	public GlobalSnapshot(
			final long id,
			final InvalidSet invalid,
			final Function1 readObserver,
			final Function1 writeObserver) {
		super(id, invalid, readObserver, writeObserver);
	}
	
	@Override
	public final ApplyResult applyDirect() {
		throw new IllegalStateException("Cannot apply the global snapshot directly."
				+ " Call Snapshot.advanceGlobalSnapshot");
	}
	
	@Override
	public final void commitGlobal() {
		// Holding SnapshotState.LOCK makes this commit run one at a time with any other code that
		// synchronizes on the same lock.
		synchronized (SnapshotState.LOCK) { commitLocked(); }
	}
	
	@Override
	public final BaseSnapshot takeSnapshot(final Function1 readObserver) {
		final ObserverFunction function = new ObserverFunction(readObserver, (byte) 0);
		// The cast requires takeNew with this function to return a ReadSnapshot; anything else
		// fails here with a ClassCastException.
		return (ReadSnapshot) SnapshotState.takeNew(new SnapshotFunction(function, (byte) 1));
	}
	
	@Override
	public final WritableSnapshot takeNestedSnapshot(
			final Function1 readObserver, final Function1 writeObserver) {
		final ObserverPairFunction function = new ObserverPairFunction(readObserver, writeObserver, (byte) 5);
		return (WritableSnapshot) SnapshotState.takeNew(new SnapshotFunction(function, (byte) 1));
	}
	
	@Override
	public final void advanceGlobal() {
		SnapshotState.advance();
	}
	
	@Override
	public final void checkWritable() {
		Errors.unsupported();
		throw null;
	}
	
	@Override
	public final void checkReadable() {
		Errors.unsupported();
		throw null;
	}
}
