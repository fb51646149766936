// Stand-in for kotlin.jvm.functions.Function1 (renamed, as Binder is): implementers write apply, which invoke runs.
package unnamed;

public interface UnaryFunction extends Binder {
    @Override
    Object apply(Object value);

    @Override
    default Object invoke(Object value) {
        return apply(value);
    }
}
