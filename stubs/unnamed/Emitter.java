// Stand-in for kotlin.jvm.functions.Function2 (renamed), as merged suspend lambdas implement it.
package unnamed;

import kotlin.jvm.functions.Function2;

public interface Emitter extends Function2 {
}
