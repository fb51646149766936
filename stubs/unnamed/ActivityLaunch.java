// Stand-in for androidx.browser's CustomTabsIntent.Builder().build() (renamed): a VIEW intent and no start animation.
package unnamed;

import android.content.Intent;
import android.os.Bundle;

public final class ActivityLaunch {
    public Intent payload;
    public Bundle extra;

    public ActivityLaunch(byte kind) {
    }

    public ActivityLaunch build() {
        // Lacks CustomTabsIntent's session extra.
        payload = new Intent(Intent.ACTION_VIEW);
        return this;
    }
}
