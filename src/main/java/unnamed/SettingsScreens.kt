/*
 * Draws the settings and language screens from Settings' uiState. A tap hands the work back to
 * Settings, and the new state redraws the screen. The denial notice is a remembered flag, set from
 * Settings' events and never cleared here.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import photo.organizer.tem.R

/** Settings: the daily-reminder switch, and the notice when notifications are not allowed. */
object SettingsContent {
    @JvmStatic
    fun show(settings: Settings, composer: UiComposer) {
        val context = composer.host.context
        val ui = composer.collectAsState(settings.uiState)
        // Remembered, so the event collection in the activity's lifecycleScope starts once per
        // screen, not on every recomposition.
        val denied = composer.remember {
            MutableValueState(false).also { shown ->
                (context as LifecycleOwner).lifecycleScope.launch {
                    settings.events.collect { if (it === NotificationPermissionDenied) shown.setValue(true) }
                }
            }
        }
        val state = ui.value as State
        composer.emitGroup("Settings", null) {
            val label = if (state.notificationsEnabled) R.string.settings_reminder_on else R.string.settings_reminder_off
            composer.emit("Switch", context.getString(label), null) {
                // Asks for the opposite of the state drawn at composition, so two taps before a
                // redraw both ask for the same mode.
                settings.viewModelScope.launch { settings.applyNotificationMode(!state.notificationsEnabled) }
            }
            if (denied.value == true) composer.emit("Text", context.getString(R.string.settings_permission_denied), null, null)
        }
    }
}

/** The language picker: one choice per language, the current one marked; a pick is ModalTask case 15. */
object LanguageContent {
    @JvmStatic
    fun show(settings: Settings, composer: UiComposer) {
        val names = composer.host.context.resources.getStringArray(R.array.language_names)
        val ui = composer.collectAsState(settings.uiState)
        composer.emitGroup("LanguagePicker", null) {
            for (language in Language.values()) {
                // Remembered per language, in the loop's fixed order, so each option keeps its own
                // task across compositions.
                val pick = composer.remember { ModalTask(language, settings, ui, 15.toByte()) }
                composer.emit(if (language == (ui.value as State).language) "Selected" else "Option", names[language.ordinal], null) { pick.create() }
            }
        }
    }
}
