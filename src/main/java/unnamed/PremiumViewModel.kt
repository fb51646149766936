/*
 * Keeps the premium screen's UI state in a state flow that only setState rebuilds, from the
 * repository's cached status, the stored email and the pro flag. On creation it reports the screen
 * opening, builds the state once from the cache, then launches syncSubscription to refresh the pro
 * state and rebuild. Activation normalizes the code, marks the state as loading and in progress,
 * asks the repository to refresh with the code, then syncs. Any exception from that call or the
 * sync becomes a failed activation with a localized message, and the loading flag is always
 * cleared.
 */
package unnamed

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import java.text.NumberFormat
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Currency
import java.util.Locale

import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import photo.organizer.tem.R
import photo.organizer.tem.core.webpremium.WebPremiumRepository
import photo.organizer.tem.core.webpremium.WebSubscriptionStatus

/**
 * Premium screen state: activation codes, error messages, and the
 * subscription summary (plan price, next charge date, account email).
 */
class PremiumViewModel(
    val context: Context,
    val prefs: AppPreferences,
    val repository: SubscriptionRepository,
    val proStatusManager: ProStatusManager,
    val syncCoordinator: SyncCoordinator,
    val analyticsTracker: AnalyticsTracker,
) : ViewModel() {

    /**
     * Passed as the format argument to the support-related error messages in errorMessage.
     */
    val supportEmail = "support@mail.example"

    /**
     * Starts idle and not loading; setState in init fills in status, email and texts right away.
     */
    val _state = MutableStateFlow(
        PremiumUiState(null, false, WebSubscriptionStatus.INACTIVE, false, ActivationState.Idle, null, null)
    )

    val state = _state.asStateFlow()

    /**
     * With DROP_OLDEST and eight buffered slots, tryEmit always succeeds and a slow collector only
     * loses the oldest events.
     */
    val _events = MutableSharedFlow<Any>(extraBufferCapacity = 8, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val events = _events.asSharedFlow()

    init {
        analyticsTracker.track(AnalyticsEvent.OPENED)

        // Runs before the launch so the cached status appears before the refresh in
        // syncSubscription finishes.
        setState()

        viewModelScope.launch {
            syncSubscription()
        }
    }

    /**
     * Starts activating [code] when it has eight letters or digits;
     * otherwise shows the invalid-code message. Ignored while loading.
     */
    fun activate(code: String) {
        // Prevents a second activation from starting while one is still running.
        if (_state.value.loading) return

        // Example: "ab12-cd34" becomes "AB12CD34", eight characters, so activation starts; any
        // other length is rejected below.
        val normalized = code.uppercase(Locale.ROOT).filter { it.isLetterOrDigit() }
        if (normalized.length == 8) {
            // Set before the launch so a repeated tap is caught by the loading guard at once.
            setLoading(true)
            _state.update { state -> state.copy(activation = ActivationState.InProgress) }
            viewModelScope.launch {
                try {
                    repository.refreshStatus(code)
                    syncSubscription()
                } catch (e: Exception) {
                    _state.update { state -> state.copy(activation = ActivationState.Failed(errorMessage(e))) }
                } finally {
                    // Clears loading after both success and failure so the screen never stays
                    // stuck.
                    setLoading(false)
                }
            }
            return
        }

        // Codes that are not eight letters or digits after normalization never reach the
        // repository.
        _state.update { state ->
            state.copy(activation = ActivationState.Failed(getString(R.string.premium_activation_invalid)))
        }
    }

    /** Maps an activation failure to a localized message. */
    fun errorMessage(error: Exception): String = when (error) {
        is InvalidCodeException -> getString(R.string.premium_activation_invalid)
        is UnknownFormatException -> getString(R.string.premium_activation_unknown_format, supportEmail)
        is TooManyDevicesException -> getString(R.string.premium_activation_too_many_devices_format, supportEmail)
        is RateLimitedException -> getString(R.string.premium_activation_rate_limited)
        is NetworkException -> getString(R.string.premium_activation_network)
        else -> getString(R.string.premium_cancel_failed_format, supportEmail)
    }

    /**
     * Rebuilds the UI state from the cached subscription status and the
     * stored account email: plan price text and next charge date.
     */
    fun setState() {
        // Reads only the cached status, so this can run synchronously from init.
        val status = (repository as WebPremiumRepository).getCachedStatus()
        _state.update { current ->
            val email = prefs.preferences.getString("google_email", null)
            val isPro = proStatusManager.isPro
            // Plan text is null for inactive subscriptions and for plans missing a plan or amount.
            val planText = if (status.active) {
                if (status.isLifetime) {
                    getString(R.string.premium_status_lifetime)
                } else {
                    val plan = status.plan
                    if (plan != null) {
                        val amount = plan.amount
                        if (amount != null) {
                            val currencyFormat = NumberFormat.getCurrencyInstance()
                            try {
                                // A null currency code falls back to "RUB"; an unknown code throws
                                // and the catch keeps the locale's currency.
                                currencyFormat.currency = Currency.getInstance(plan.currency ?: "RUB")
                            } catch (e: Throwable) {
                                // An unknown currency code keeps the locale's currency.
                            }
                            // Whole amounts show no fraction: 199.0 prints as 199, while 199.5
                            // keeps two digits.
                            currencyFormat.maximumFractionDigits = if (amount == Math.rint(amount)) 0 else 2
                            val price = currencyFormat.format(amount)
                            val interval = plan.interval?.lowercase(Locale.ROOT)
                            // Example: interval "Month" with period 12 is lowercased to "month"
                            // and gets the year suffix; any other pair shows the bare price.
                            when (Pair(interval, plan.period)) {
                                Pair("week", 1) -> price + " " + getString(R.string.premium_period_week)
                                Pair("month", 1) -> price + " " + getString(R.string.premium_period_month)
                                Pair("month", 12) -> price + " " + getString(R.string.premium_period_year)
                                else -> price
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }
            } else {
                null
            }

            var nextCharge: String? = null
            // Lifetime and inactive subscriptions have no next charge line.
            if (status.active && !status.isLifetime) {
                val nextChargeDate = status.nextChargeDate
                if (nextChargeDate != null) {
                    nextCharge = getString(
                        R.string.premium_status_next_charge_format,
                        DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
                            .format(nextChargeDate.atZone(ZoneId.systemDefault())),
                    )
                }
            }

            // The screen's inputs are disabled whenever the user is already pro.
            current.copy(
                email = email,
                disabled = isPro,
                status = status,
                planText = planText,
                nextCharge = nextCharge,
            )
        }
    }

    /** Refreshes the pro status, then rebuilds the UI state. */
    suspend fun syncSubscription() {
        // Refreshes first so setState reads the updated isPro value.
        proStatusManager.refreshProState()
        setState()
    }

    /** syncSubscription called with an explicit continuation (StateRetryJob's refresh). */
    fun refreshState(continuation: Continuation<Any?>): Any? =
        (::syncSubscription as suspend () -> Unit).startCoroutineUninterceptedOrReturn(continuation)

    /** Sets the loading flag shown while an activation runs. */
    fun setLoading(loading: Boolean) {
        _state.update { state -> state.copy(loading = loading) }
    }

    /**
     * Forwards the arguments as format arguments for the resource string.
     */
    fun getString(id: Int, vararg args: Any?): String = context.getString(id, *args)
}
