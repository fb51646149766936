// Stand-in for androidx.compose.ui.unit.DensityImpl (renamed): Density(density, fontScale).
package unnamed;

public final class FixedDensity implements DensityInfo {
    public final float density;
    public final float fontScale;

    public FixedDensity(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public float getDensity() {
        return this.density;
    }

    @Override
    public float getFontScale() {
        return this.fontScale;
    }

    // DensityImpl is a data class: densities with the same values are equal.
    @Override
    public boolean equals(Object other) {
        // Unlike a data class, which compares floats as Float.compare does, == makes NaN unequal
        // to itself and -0 equal to 0.
        return other instanceof FixedDensity && ((FixedDensity) other).density == density && ((FixedDensity) other).fontScale == fontScale;
    }

    @Override
    public int hashCode() {
        return 31 * Float.hashCode(density) + Float.hashCode(fontScale);
    }
}
