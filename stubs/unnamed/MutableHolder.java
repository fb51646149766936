// Stand-in for a renamed mutable reference holder (kotlin.jvm.internal.Ref.ObjectRef).
package unnamed;

public final class MutableHolder {
    public Object value;
}
