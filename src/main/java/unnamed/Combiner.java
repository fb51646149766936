/*
 * Picks one of three animation vectors by a computed key. apply computes the key from all three
 * entries and passes it, with the same entries, to select. merge takes the same inputs, but apply
 * does not call it.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;
public interface Combiner {
	boolean isReady();
	
	default AnimationVector apply(
			final AnimationVector entry1,
			final AnimationVector entry2,
			final AnimationVector entry3
	) {
		return select(computeKey(entry1, entry2, entry3), entry1, entry2, entry3);
	}
	
	long computeKey(AnimationVector entry1, AnimationVector entry2, AnimationVector entry3);
	
	AnimationVector select(long entryKey, AnimationVector entry1, AnimationVector entry2, AnimationVector entry3);
	
	AnimationVector merge(long entryKey, AnimationVector entry1, AnimationVector entry2, AnimationVector entry3);
}
