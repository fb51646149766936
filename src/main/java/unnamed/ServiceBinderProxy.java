/*
 * A binder proxy that passes its binder, descriptor and flag byte straight to BaseBinderProxy.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceBinderProxy extends BaseBinderProxy {
    
    public ServiceBinderProxy(IBinder binder, String descriptor, byte flags) {
        super(binder, descriptor, flags);
    }
    
}
