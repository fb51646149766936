package unnamed

/** A newer app version from the update feed and where to download it. */
data class AppUpdateInfo(
    @JvmField val versionName: String,
    @JvmField val url: String,
)
