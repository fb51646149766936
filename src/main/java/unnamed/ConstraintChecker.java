package unnamed;

/**
 * Each 4-bit group of {@code flags} lists the allowed comparison results
 * (1 greater, 2 equal, 4 less) for one pair of values.
 */
public final class ConstraintChecker {

	public int x;

	public int left;
	public int top;
	public int y;

	public int flags;

	/**
	 * A group with all bits clear skips that comparison, so flags == 0 always matches.
	 */
	public final boolean matches() {

		if ((flags & (0x01 | 0x02 | 0x04)) != 0) {
			// Group 0 compares x with left; a result not listed in the group rejects.
			if (((x > left ? 0x01 : x == left ? 0x02 : 0x04) & flags) == 0) return false;
		}

		if ((flags & (0x10 | 0x20 | 0x40)) != 0) {
			// compare x with top
			if (((x > top ? 0x01 :
					x == top ? 0x02 :
							0x04) << 4 & flags) == 0) return false;
		}

		if ((flags & (0x100 | 0x200 | 0x400)) != 0) {
			// compare y with left
			if (((y > left ? 0x01 :
					y == left ? 0x02 :
							0x04) << 8 & flags) == 0) return false;
		}

		if ((flags & (0x1000 | 0x2000 | 0x4000)) != 0) {
			// compare y with top
			int test2 = y > top ? 0x01 :
					y == top ? 0x02 :
							0x04;
			if ((test2 << 12 & flags) == 0) return false;
		}

		return true;
	}
}
