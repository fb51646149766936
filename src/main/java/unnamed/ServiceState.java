/*
 * A mutable holder of a service's context, callback, flags, delay, handler and helper. Only the
 * context is final, and the helper is built from it at construction.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public final class ServiceState
{
    public final Context context;
    public ServiceCallback callback;
    public boolean ready;
    public byte state;
    public short delay;
    public Handler handler;
    public ContextHelper helper;
    
    public ServiceState(final Context context) {
        this.context = context;
        this.helper = new ContextHelper(this.context);
    }
}
