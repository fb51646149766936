/*
 * Collects data-collection settings from an optional InitParams, together with the application
 * context and a start and end time. Without InitParams, collection stays enabled, timestamp stays
 * zero, and appId, settings and defaultEnabled stay null.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;

public final class DataCollectionConfig {
    public final Long startTime;
    public final Long endTime;

    public final Context appContext;
    public boolean dataCollectionEnabled;
    public String appId;
    public long timestamp;
    public InitParams settings;
    public Boolean defaultEnabled;

    public DataCollectionConfig(Context context, InitParams initParams, Long startTime, Long endTime) {
        this.dataCollectionEnabled = true;
        // Both checks throw NullPointerException, so a null context or one without an application
        // context fails construction.
        java.util.Objects.requireNonNull(context);
        Context applicationContext = context.getApplicationContext();
        java.util.Objects.requireNonNull(applicationContext);
        this.appContext = applicationContext;
        this.startTime = startTime;
        this.endTime = endTime;
        if (initParams != null) {
            this.settings = initParams;
            this.dataCollectionEnabled = initParams.dataCollectionEnabled;
            this.timestamp = initParams.timestamp;
            this.appId = initParams.appId;
            BaseBundle bundle = initParams.extras;
            if (bundle != null) {
                // A missing key reads as true, while absent extras leave defaultEnabled null.
                this.defaultEnabled = bundle.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }
}
