// Stand-in for a renamed mutable float holder (kotlin.jvm.internal.Ref.FloatRef).
package unnamed;

public final class FloatValue {
    public float value;

    public FloatValue(float value) {
        this.value = value;
    }
}
