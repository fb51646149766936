/*
 * Credential error with the caller's message and a fixed unsupported get-credential type.
 */
package unnamed;

public final class GetCredentialUnsupportedException extends CredentialError {

    public GetCredentialUnsupportedException(CharSequence errorMessage) {
        super(errorMessage, "androidx.credentials.TYPE_GET_CREDENTIAL_UNSUPPORTED_EXCEPTION");
    }
}
