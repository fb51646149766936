/*
 * Continuation that calls back into a SuspendingCall when resumed, keeping the resumed value for
 * it.
 */
package unnamed;

public final class SuspendCallWrapper extends ContextualJob {
  public final SuspendingCall caller;
  public Object result;
  public int stateBits;

  public SuspendCallWrapper(SuspendingCall caller, ContextualJob completion) {
    super(completion);
    this.caller = caller;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // flag the call as resumed
    this.stateBits |= -2147483648;
    // Calls again with zero arguments and this object as the continuation.
    return this.caller.call(0L, 0L, this);
  }
}
