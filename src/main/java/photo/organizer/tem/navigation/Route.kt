package photo.organizer.tem.navigation

import kotlinx.serialization.Serializable

/** The app's destinations. */
@Serializable
sealed class Route {
    @Serializable
    data object Dashboard : Route()

    @Serializable
    data object Onboarding : Route()

    @Serializable
    data object Settings : Route()

    @Serializable
    data object LanguagePicker : Route()

    @Serializable
    data object SwipeSensitivity : Route()

    @Serializable
    data object Archive : Route()

    /** The summary after a cleanup: megabytes freed now and in all. */
    @Serializable
    data class CleanupResult(val sessionMB: Int? = null, val totalMB: Int? = null) : Route()
}
