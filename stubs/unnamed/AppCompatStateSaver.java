// Stands in for the "androidx:appcompat" SavedStateProvider that AppCompatActivity registers.
package unnamed;

import android.app.Activity;
import android.os.Bundle;

/** AppCompat's delegate keeps nothing of its own in saved state, so the Bundle is empty. */
public final class AppCompatStateSaver implements SavedStateProvider {
    public final Activity activity;

    public AppCompatStateSaver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Bundle saveState() {
        return new Bundle();
    }
}
