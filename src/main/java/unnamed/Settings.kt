package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** The settings screen's flags as it shows them. */
data class SettingsUiState(val notificationsEnabled: Boolean = false, val notificationsOptedOut: Boolean = false)

/** Emitted when notifications cannot be turned on for lack of permission. */
object NotificationPermissionDenied

/** The settings screen's view model. */
class Settings(
    @JvmField val schedulerPort: ReminderScheduler,
    @JvmField val preferences: Store2,
    @JvmField val reminderScheduler: EngagementNotifier,
    @JvmField val analytics: Analytics,
) : ViewModel() {
    @JvmField val events = MutableSharedFlow<Any>(extraBufferCapacity = 16)
    @JvmField val uiState = MutableStateFlow(SettingsUiState())

    init {
        refreshUiState()
    }

    fun refreshUiState() {
        uiState.value = SettingsUiState(
            preferences.store.readBoolean("settings.notifications_enabled"),
            preferences.store.readBoolean("settings.notifications_opted_out"),
        )
    }
}
