/*
 * Resumes a suspended SuspendWorker.execute call: invokeSuspend stores the resumed value in result
 * and sets the top bit of label, keeping its lower bits, before calling execute again with this
 * same continuation.
 */
package unnamed;

// Continuation that re-enters SuspendWorker.execute with the resumed result.
public final class CallContinuation
		extends ContinuationBase {
	public Object result;
	public int label;
	public final SuspendWorker owner;
	
	public CallContinuation(
			final SuspendWorker owner, final ContinuationBase context) {
		super(context);
		this.owner = owner;
	}
	
	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return owner.execute(this);
	}
}
