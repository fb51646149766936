package unnamed;

import java.util.Map;

public interface ViewFactory extends MeasureContext {
    
    /**
     * Same as newInstance, with no extra binder.
     */
    public default MeasureOutput create(int address, int methodCtx, Map paramCtx, Binder binder) {
        return newInstance(address, methodCtx, paramCtx, null, binder);
    }
    
    public MeasureOutput newInstance(int address, int methodCtx, Map paramCtx, Binder extraBinder, Binder binder);
}
