// Stand-in for Compose foundation's ContentInViewNode.Request (renamed): the bounds a caller wants shown, and the
// caller, suspended until they are.
package unnamed;

import kotlin.coroutines.Continuation;

public final class Entry2 {
    public final ClickAction bounds;
    public final Waiter continuation;

    public Entry2(ClickAction bounds, Continuation<Object> caller) {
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
