/*
 * Adds a create shortcut that forwards every argument to newInstance unchanged and passes null as
 * the extra binder.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.Map;

public interface ViewFactory extends MeasureContext {
    
    public default MeasureOutput create(int address, int methodCtx, Map paramCtx, Function1 binder) {
        return newInstance(address, methodCtx, paramCtx, null, binder);
    }
    
    public MeasureOutput newInstance(int address, int methodCtx, Map paramCtx, Function1 extraBinder, Function1 binder);
}
