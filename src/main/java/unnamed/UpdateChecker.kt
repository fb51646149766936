package unnamed

/**
 * What the app-update check needs: the shared HTTP client for the feed and the preferences the
 * latest result is mirrored into (app_update.version_name / app_update.url).
 */
class UpdateChecker(
    @JvmField val client: HttpClient,
    @JvmField val prefs: AppPreferences,
)
