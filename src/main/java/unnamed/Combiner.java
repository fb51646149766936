package unnamed;

public interface Combiner {
	boolean isReady();
	
	/**
	 * Applies select to the key computed from the same three entries.
	 */
	default ValueVector apply(
			final ValueVector entry1,
			final ValueVector entry2,
			final ValueVector entry3
	) {
		return select(computeKey(entry1, entry2, entry3), entry1, entry2, entry3);
	}
	
	/**
	 * The key from computeKey is passed to select, so both must agree on how a key is built from
	 * the three entries.
	 */
	long computeKey(ValueVector entry1, ValueVector entry2, ValueVector entry3);
	
	ValueVector select(long entryKey, ValueVector entry1, ValueVector entry2, ValueVector entry3);
	
	ValueVector merge(long entryKey, ValueVector entry1, ValueVector entry2, ValueVector entry3);
}
