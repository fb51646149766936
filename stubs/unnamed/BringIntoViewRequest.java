// Stand-in for Compose foundation's ContentInViewNode.Request (renamed): the bounds a caller wants shown, and the
// caller, suspended until they are.
package unnamed;

import kotlin.coroutines.Continuation;

public final class BringIntoViewRequest {
    public final ClickAction bounds;
    public final Waiter continuation;

    public BringIntoViewRequest(ClickAction bounds, Continuation<Object> caller) {
        this.bounds = bounds;
        this.continuation = new Waiter(caller);
    }

    /** The suspended bringIntoView call: resume lets it return the value. */
    public static final class Waiter {
        private final Continuation<Object> caller;

        Waiter(Continuation<Object> caller) {
            this.caller = caller;
        }

        public void resume(Object value) {
            // A successful kotlin.Result is the value itself.
            caller.resumeWith(value);
        }
    }
}
