// Stand-ins for androidx.credentials' CredentialManagerCallback (CredentialCallback) and Play services'
// OnFailureListener (FailureListener), renamed.
package unnamed

interface CredentialCallback {
    fun onError(error: Exception)
}

fun interface FailureListener {
    fun onFailure(exception: Exception)
}

/** androidx.credentials' GetCredentialException (renamed), taking its message before its type. */
abstract class CredentialError(errorMessage: CharSequence?, @JvmField val type: String) : Exception(errorMessage?.toString())
