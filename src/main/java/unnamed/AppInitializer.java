/*
 * Receives six services through its constructor and keeps each in a final field. It has no
 * methods, so readers take the fields directly.
 */
package unnamed;

/** Start-up work over the app's services. Built by SwitchingProvider; no job calls into it yet. */
public final class AppInitializer {
    public final ActivityLauncherHelper activityLauncher;
    public final Telemetry telemetry;
    public final LicenseChecker licenseChecker;
    public final UsageLimits usageLimits;
    public final ServerConfig serverConfig;
    public final AppPreferences preferences;

    /**
     * SwitchingProvider must pass the services in this parameter order.
     */
    public AppInitializer(ActivityLauncherHelper activityLauncher, Telemetry telemetry, LicenseChecker licenseChecker, UsageLimits usageLimits, ServerConfig serverConfig, AppPreferences preferences) {
        this.activityLauncher = activityLauncher;
        this.telemetry = telemetry;
        this.licenseChecker = licenseChecker;
        this.usageLimits = usageLimits;
        this.serverConfig = serverConfig;
        this.preferences = preferences;
    }
}
