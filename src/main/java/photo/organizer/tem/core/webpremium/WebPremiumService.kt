package photo.organizer.tem.core.webpremium

/** The web-premium functions: claim a code, link an account, read the subscription status. */
interface WebPremiumService {
    /**
     * Returns the status that results from the claim.
     */
    suspend fun claimCode(code: String, userId: String): WebSubscriptionStatus

    suspend fun linkAccount(userId: String, idToken: String)

    suspend fun fetchSubscriptionStatus(userId: String): WebSubscriptionStatus
}

/** Where the cached web status is read without a request (NixoApplication injects it as its SubscriptionStore). */
interface PremiumStatusSource : unnamed.SubscriptionStore {
    /**
     * Not a suspend function, so plain code can read it without a coroutine.
     */
    fun getCachedStatus(): WebSubscriptionStatus
}

// The device's user id and the preferences wrapper, under the names this package uses.
typealias TokenProvider = unnamed.DeviceInfo
typealias PreferencesStore = unnamed.AppPreferences
typealias HttpClient = unnamed.HttpClient
