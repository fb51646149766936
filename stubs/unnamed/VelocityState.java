// Stand-in for androidx.compose.animation.core.AnimationVector1D (renamed): a one-component animation vector.
package unnamed;

public final class VelocityState implements ValueVector {
    public final float value;

    public VelocityState(float value) {
        this.value = value;
    }
}
