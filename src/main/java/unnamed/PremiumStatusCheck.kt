package unnamed

import photo.organizer.tem.core.webpremium.WebPremiumRepository

class PremiumStatusCheck(
    val provider: ProStatusManager,
) {
    // Always reports no premium, without asking the plan provider.
    suspend fun settingsStatus(): Boolean = false

    /**
     * Fails with ClassCastException unless provider.billing is a WebPremiumRepository.
     */
    suspend fun billingStatus() = (provider.billing as WebPremiumRepository).fetchAndCacheStatus()
}
