// Stand-in for Hilt's EntryPoints.get (renamed): the component an entry point reaches, from any context of the app.
package unnamed;

import android.content.Context;

public class ComponentLookup {
    public static Object fromContext(Context context) {
        return ((ComponentHolder) context.getApplicationContext()).component();
    }
}
