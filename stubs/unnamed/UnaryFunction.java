// Stand-in for kotlin.jvm.functions.Function1 (renamed): implementers write apply, which invoke runs.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface UnaryFunction extends Function1 {
    Object apply(Object value);

    @Override
    default Object invoke(Object value) {
        return apply(value);
    }
}
