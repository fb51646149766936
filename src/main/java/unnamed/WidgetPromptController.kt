package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.lifecycle.Lifecycle
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import photo.organizer.tem.core.widget.WidgetSnapshot
import photo.organizer.tem.feature.widget.CleanupProgressWidgetProvider

/**
 * The prompt that suggests placing the home-screen widget: shown at process start by
 * showWidgetPrompt's rules, hidden once a widget is on the home screen.
 */
class WidgetPromptController(
    context: Context,
    @JvmField val snapshotLoader: WidgetUpdater,
    store: AppPreferences,
    analytics: Analytics,
    @JvmField val displayConfig: AppSettingsStore,
) : WidgetPinPromptController(analytics), WidgetPrompt {
    @JvmField val promptState = MutableStateFlow<WidgetPromptUiState?>(null)
    @JvmField val repository = WidgetPromptRepository(context.applicationContext, store, analytics)
    @JvmField val featureFlags = WidgetPinSupport(context.applicationContext)
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later calls; the work
     * runs on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The app left the foreground: the prompt is an in-app card, so it is not shown then. */
    private fun awayFromApp() =
        !ProcessLifecycle.instance.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    override fun maybeShow() {
        // Each call launches its own coroutine; calls neither wait for nor cancel one another.
        scope.launch { showWidgetPrompt(this@WidgetPromptController, ::awayFromApp) }
    }

    override fun refresh() {
        // No placed widgets and no AppWidgetManager both read as Missing.
        val status = WidgetStatus.fromWidgets(repository.widgetSource.installedWidgets())
        repository.recordWidgetStatus(status)
        // Only a placed widget clears the prompt; Missing leaves the current state as it is.
        if (status != WidgetStatus.Missing) promptState.value = null
    }
}

/** Where the prompt keeps its state: the cooldown's clock, its preferences, the placed widgets. */
class WidgetPromptRepository(context: Context, store: AppPreferences, @JvmField val analytics: Analytics) {
    @JvmField val policy = WidgetPromptPolicy()
    @JvmField val preferences = WidgetPromptPreferences(store)
    @JvmField val widgetSource = InstalledWidgets(context)

    /** The first time a widget is seen, that moment is kept; the prompt never shows again after it. */
    fun recordWidgetStatus(status: WidgetStatus) {
        // Later calls leave the first detection time untouched.
        if (status != WidgetStatus.Missing && preferences.instant("widget_prompt.widget_detected_at") == null) {
            // Stored as epoch seconds with a fraction, for example 1500 ms becomes 1.5.
            preferences.store.putDouble("widget_prompt.widget_detected_at", policy.clock.now().toEpochMilli() / 1000.0)
        }
    }
}

/** The prompt's wall clock and how long it waits after showing before it may show again. */
class WidgetPromptPolicy {
    @JvmField val clock = InstantClock()

    companion object {
        @JvmField val COOLDOWN: Duration = Duration.ofDays(3)
    }
}

class InstantClock {
    fun now(): Instant = Instant.now()
}

/** Times are kept as epoch seconds with a fraction; none stored reads null. */
class WidgetPromptPreferences(@JvmField val store: AppPreferences) {
    fun instant(key: String): Instant? {
        val seconds = store.readDouble(key)
        // Zero or a negative value reads as unset; a stored 1.5 becomes 1500 ms.
        return if (seconds > 0.0) Instant.ofEpochMilli((seconds * 1000.0).toLong()) else null
    }
}

/** The ids of this app's widgets placed on the home screen. */
class InstalledWidgets(private val context: Context) {
    /**
     * getInstance may give null, and the empty array then means no widgets.
     */
    fun installedWidgets(): IntArray =
        AppWidgetManager.getInstance(context)
            ?.getAppWidgetIds(ComponentName(context, CleanupProgressWidgetProvider::class.java))
            ?: IntArray(0)
}

enum class WidgetStatus {
    Missing,
    Present;

    companion object {
        /**
         * Any placed widget, one or more, counts as Present.
         */
        fun fromWidgets(ids: IntArray): WidgetStatus = if (ids.isEmpty()) Missing else Present
    }
}

/** Whether the launcher can pin the widget in one tap (the prompt then offers it). */
class WidgetPinSupport(private val context: Context) {
    /**
     * With no manager there is no one-tap pinning.
     */
    fun isEnabled(): Boolean = AppWidgetManager.getInstance(context)?.isRequestPinAppWidgetSupported ?: false
}

enum class PromptOrigin { PROMPT }

/** The prompt card: where it came from, the progress it previews, its language, and one-tap pinning. */
data class WidgetPromptUiState(
    val origin: PromptOrigin,
    val snapshot: WidgetSnapshot,
    val language: Language,
    val canPin: Boolean,
)
