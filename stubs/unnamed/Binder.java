// Stand-in for kotlin.jvm.functions.Function1 (renamed); apply is invoke under the name ModalTask calls.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface Binder extends Function1 {
    default Object apply(Object value) {
        return invoke(value);
    }
}
