package unnamed;

// Exception that does not capture a stack trace.
public final class StacklessException extends Exception {
	public StacklessException(final String message, final Throwable cause) {
		super(message, cause);
	}
	
	@Override
	public final Throwable fillInStackTrace() {
		return this;
	}
}
