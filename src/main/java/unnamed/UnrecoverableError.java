/*
 * Unchecked Error carrying a message and, optionally, a cause.
 */
package unnamed;

public final class UnrecoverableError extends Error {
	public UnrecoverableError(final String message) {
		super(message);
	}
	
	public UnrecoverableError(final String message, final Throwable cause) {
		super(message, cause);
	}
}
