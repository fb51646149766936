// Stands in for androidx.activity.result.ActivityResultCallback.
package unnamed;

/** Receives the parsed result of one launch of a result launcher. */
public interface ActivityResultCallbackType {
    void onActivityResult(Object result);
}
