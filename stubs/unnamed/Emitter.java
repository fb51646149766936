// Stand-in for kotlin.jvm.functions.Function2 (renamed), as merged suspend lambdas implement it; emit is invoke
// under the name ModalTask calls.
package unnamed;

import kotlin.jvm.functions.Function2;

public interface Emitter extends Function2 {
    default Object emit(Object first, Object second) {
        return invoke(first, second);
    }
}
