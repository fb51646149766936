package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** The settings as their screens show them: the reminder flags and the chosen language (the language picker's State). */
data class State(
    val notificationsEnabled: Boolean = false,
    val notificationsOptedOut: Boolean = false,
    @JvmField val language: Language = Language.ENGLISH,
)

/** Emitted when notifications cannot be turned on for lack of permission. */
object NotificationPermissionDenied

/** The settings screen's view model. */
class Settings(
    @JvmField val schedulerPort: ReminderScheduler,
    @JvmField val preferences: AppSettingsStore,
    @JvmField val reminderScheduler: EngagementNotifier,
    @JvmField val analytics: Analytics,
) : ViewModel() {
    /**
     * With no replay, an event sent while nothing collects is lost; the 16 slots let senders emit
     * without waiting on a slow collector.
     */
    @JvmField val events = MutableSharedFlow<Any>(extraBufferCapacity = 16)
    @JvmField val uiState = MutableStateFlow(State())

    /**
     * Reads the stored flags on creation, so the first state collected is the saved one, not the
     * defaults.
     */
    init {
        refreshUiState()
    }

    /**
     * Rebuilds the whole State from the store, so every field reflects the saved values together.
     */
    fun refreshUiState() {
        uiState.value = State(
            preferences.store.readBoolean("settings.notifications_enabled"),
            preferences.store.readBoolean("settings.notifications_opted_out"),
            preferences.getLanguage(),
        )
    }
}
