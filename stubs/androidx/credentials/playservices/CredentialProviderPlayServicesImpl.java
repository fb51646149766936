// Stand-in for androidx.credentials' Play-services provider (published only as .aar): the failure listener of its
// clear-credential call (the R8 lambda SizeCandidateFactory forwards to), which reports the failure unless cancelled.
package androidx.credentials.playservices;

import android.os.CancellationSignal;
import android.util.Log;
import java.util.concurrent.Executor;
import unnamed.CredentialCallback;

public final class CredentialProviderPlayServicesImpl {
    public static void onClearCredentialFailure(CredentialProviderPlayServicesImpl provider, CancellationSignal cancellationSignal,
            Executor executor, CredentialCallback callback, Exception exception) {
        Log.w("PlayServicesImpl", "During clear credential sign out failed with " + exception);
        if (cancellationSignal != null && cancellationSignal.isCanceled()) {
            return;
        }
        executor.execute(() -> callback.onError(exception));
    }
}
