package unnamed;

import android.view.MotionEvent;

public final class TouchValidator {
	public static final TouchValidator INSTANCE = new TouchValidator();
	
	// True when both raw coordinates of the pointer are finite.
	public final boolean isValidPointer(
			final MotionEvent event,
			final int index) {
		// Masking off the sign bit and comparing below 0x7f800000, the bits of infinity, rejects
		// both NaN and infinity.
		return (Float.floatToRawIntBits(event.getRawX(index)) & 0x7fffffff) < 2139095040
				&& (Float.floatToRawIntBits(event.getRawY(index)) & 0x7fffffff) < 2139095040;
	}
}
