package unnamed;

import android.content.Context;

/** The application context the component builds with. */
public final class ContextModule {
    public final Context context;

    /**
     * Stores the context as given; ComponentSupplier passes the application.
     */
    public ContextModule(Context context) {
        this.context = context;
    }
}
