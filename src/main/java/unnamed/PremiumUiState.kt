package unnamed

import photo.organizer.tem.core.webpremium.WebSubscriptionStatus

/** The premium screen: account email, whether activation is off (already pro), the web status, and the plan texts. */
data class PremiumUiState(
    val email: String?,
    val disabled: Boolean,
    val status: WebSubscriptionStatus,
    val loading: Boolean,
    val activation: ActivationState,
    val planText: String?,
    val nextCharge: String?,
)

/** Where an activation code stands. */
sealed class ActivationState {
    data object Idle : ActivationState()

    data object InProgress : ActivationState()

    /**
     * Only Failed carries data, the text to show. Idle and InProgress are single objects, so equal
     * states compare equal.
     */
    data class Failed(val message: String) : ActivationState()
}
