// Stand-ins for androidx.credentials' CredentialManagerCallback (CredentialCallback) and Play services'
// OnFailureListener (FailureListener), renamed.
package unnamed

interface CredentialCallback {
    fun onError(error: Exception)
}

fun interface FailureListener {
    fun onFailure(exception: Exception)
}
