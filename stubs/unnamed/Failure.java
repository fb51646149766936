// Stand-in for kotlin.Result.Failure (renamed): the value a runCatching block yields when it threw.
package unnamed;

public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }

    /** Result.throwOnFailure: rethrows the failure a resumption carried in. */
    public static void throwOnFailure(Object outcome) {
        if (outcome instanceof Failure) {
            throw Failure.<RuntimeException>sneaky(((Failure) outcome).exception);
        }
    }

    // Kotlin callers expect the exception thrown as it is, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable e) throws T {
        throw (T) e;
    }
}
