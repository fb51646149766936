/*
 * Executor that routes each runnable by a mode byte fixed in the constructor. Modes 0 and 2 post
 * it to a LooperHandler, on a given looper or on the main looper. Mode 1 hands it to the
 * dispatcher of the ServiceRuntime held by a ServiceHolder.
 */
package unnamed;

import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * method 0: handler on a given looper, 1: dispatcher of a service holder,
 * 2: handler on the main looper.
 */
public final class HandlerExecutor implements Executor {
    public final byte method;
    public final Object obj;



	public HandlerExecutor() {
		this.method = 2;
		LooperHandler handler = new LooperHandler(Looper.getMainLooper());
		this.obj = handler;
	}

	@Override
	public final void execute(Runnable r) {
		byte m = method;
		Object obj = this.obj;
		switch (m) {
			case 0:
				((LooperHandler) obj).post(r);
				break;
			case 1:
				// The holder's service is read when execute runs, not at construction, so the task
				// goes to whatever dispatcher the service holds at that moment.
				TaskDispatcher safeDispatcher = ((ServiceRuntime) ((ServiceHolder) obj).service).dispatcher;
				ServiceRuntime.checkInitialized(safeDispatcher);
				safeDispatcher.dispatch(r);
				break;
			default:
				((LooperHandler) obj).post(r);
				break;
		}
	}



	public HandlerExecutor(Looper looper) {
		this.method = 0;
		obj = new LooperHandler(looper, (byte) 3);
	}

	public HandlerExecutor(ServiceHolder holder) {
        this.method = 1;
            obj = holder;
    }
}
