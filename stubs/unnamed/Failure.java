// Stand-in for kotlin.Result.Failure (renamed): the value a runCatching block yields when it threw.
package unnamed;

public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
