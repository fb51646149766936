/*
 * Tracks pro access by combining a flag kept in app settings with the web subscription status
 * cached by the billing service, and publishes the result as a StateFlow. The refresh paths call
 * the billing service first and then setProStatus. That method writes the combined value back to
 * settings and to the flow.
 */
package unnamed

import java.io.IOException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import photo.organizer.tem.core.webpremium.WebSubscriptionStatus

class ProStatusManager(
    val settings: PaywallPlanProvider,
    val billing: WebPremiumService,
    val store: AppSettingsStore,
) {
    // The stored pro flag only counts on its own while no web subscription is active.
    var isPro: Boolean =
        store.store.readBoolean("settings.is_pro_user") && !billing.getCachedStatus().active
    /**
     * Example: a stored flag of true with an active web subscription gives isPro false and
     * proState true.
     */
    val proState: MutableStateFlow<Boolean> =
        MutableStateFlow(isPro || billing.getCachedStatus().active)
    val proFlow: StateFlow<Boolean> = proState.asStateFlow()

    suspend fun refreshProState() {
        coroutineScope(ScopeBlock(this, 1))
    }

    @Throws(
        IOException::class,
        WebStatusException::class,
        WebTokenException::class,
        WebResponseException::class,
        WebServerException::class
    )
    suspend fun verifySubscription(s: String): WebSubscriptionStatus {
        val status = billing.refreshStatus(s)
        // Re-applies the local flag so that the refreshed web status reaches settings and the
        // flow; if refreshStatus throws, neither is updated.
        setProStatus(isPro)
        return status
    }

    fun isProActive(): Boolean = isPro || billing.getCachedStatus().active

    fun setProStatus(isPro: Boolean) {
        this.isPro = isPro
        val active = isProActive()
        // Stores the combined value, not the local flag alone.
        store.store.putBoolean("settings.is_pro_user", active)
        proState.value = active
    }

    suspend fun syncProStatus() {
        billing.fetchAndCacheStatus()
        setProStatus(isPro)
    }
}
