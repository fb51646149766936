package unnamed;

/**
 * Holds shared constants and a factory that returns one of two shared NaN instances instead of
 * allocating when the result would equal them.
 */
public abstract class FloatSpec {
	public static final ThemeColorSet ZERO = new ThemeColorSet(new DefaultValueFactory((byte) 22), (byte) 0);
	public static final SpecValue TRUE_NAN = new SpecValue(true, Float.NaN, Colors.DEFAULT);
	public static final SpecValue FALSE_NAN = new SpecValue(false, Float.NaN, Colors.DEFAULT);
	
	// Bit 1 of flags sets the flag, bit 2 resets the value to NaN; the shared instances are reused when they match.
	public static SpecValue create(int flags, float measuredValue) {
		final boolean success;
		long unit;
		if ((flags & 1) != 0) {
			success = true;
		} else {
			success = false;
		}
		
		if ((flags & 2) != 0) {
			measuredValue = Float.NaN;
		}
		
		unit = Colors.DEFAULT;
		// With bit 2 set the value is always NaN with the default unit, so the result is always
		// one of the shared instances.
		return (DpValues.areEqual(measuredValue, Float.NaN) && unit == Colors.DEFAULT)
				? success ? TRUE_NAN : FALSE_NAN
				: new SpecValue(success, measuredValue, unit);
	}
}
