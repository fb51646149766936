package photo.organizer.tem.core.webpremium

import kotlinx.coroutines.delay
import kotlinx.serialization.json.Json
import java.io.IOException

/**
 * Репозиторий, отвечающий за сохранение статуса веб-премиума
 * и за выполнение сценария активации:
 *  1. Отправляет код и userId на сервер для активации.
 *  2. Кеширует полученный статус и предоставляет его всем потребителям.
 */
class WebPremiumRepository(
    private val api: WebPremiumService,
    private val tokenProvider: TokenProvider,
    private val preferences: PreferencesStore
) : PremiumStatusSource {

    /**
     * Unknown keys are skipped so a cached status written with extra fields still decodes; default
     * values are left out of the stored JSON.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = false
    }

    /**
     * Сценарий активации веб-подписки:
     * 1. Пытаемся активировать веб-подписку по коду через [api].
     * 2. Если подписка активна, кешируем статус локально.
     * 3. Иначе опрашиваем сервер для обновления статуса.
     */
    @Throws(
        IOException::class,
        CodeAlreadyClaimedException::class,
        InvalidCodeException::class,
        HttpException::class,
        ServiceUnavailableException::class
    )
    suspend fun refreshStatus(code: String): WebSubscriptionStatus {
        val userId = tokenProvider.getToken()
        val status = api.claimCode(code, userId)
        // Only an active status is cached here; an inactive reply falls through to polling, which
        // reads and refreshes the cache itself.
        if (status.active) {
            cacheStatus(status)
            return status
        }
        return pollUntilActive()
    }

    override fun getCachedStatus(): WebSubscriptionStatus {
        // A missing key means nothing was cached yet and is reported as INACTIVE.
        val serialized = preferences.sharedPreferences.getString(KEY_CACHED_STATUS, null)
            ?: return WebSubscriptionStatus.INACTIVE

        // A stored value that no longer decodes is treated as INACTIVE rather than thrown, so
        // readers never fail on a bad cache.
        return runCatching {
            json.decodeFromString(WebSubscriptionStatus.serializer(), serialized)
        }.getOrElse { WebSubscriptionStatus.INACTIVE }
    }

    /**
     * Запрашивает статус с сервера и кеширует его; при ошибке возвращает закешированный статус.
     */
    suspend fun fetchAndCacheStatus(): WebSubscriptionStatus {
        return try {
            val status = api.fetchSubscriptionStatus(tokenProvider.getToken())
            cacheStatus(status)
            status
        } catch (error: Exception) {
            getCachedStatus()
        }
    }

    /**
     * Опрашивает сервер, пока подписка не станет активной; возвращает последний полученный статус.
     */
    suspend fun pollUntilActive(): WebSubscriptionStatus {
        var status = getCachedStatus()
        // At most 5 attempts with a 2500 ms wait before each one after the first, so polling waits
        // about 10 seconds in all beyond request time.
        repeat(MAX_POLL_ATTEMPTS) { attempt ->
            if (attempt > 0) {
                delay(POLL_INTERVAL_MILLIS)
            }

            status = fetchAndCacheStatus()
            if (status.active) {
                return status
            }
        }

        // After the last attempt the result may still be inactive; callers must check
        // status.active.
        return status
    }

    private fun cacheStatus(status: WebSubscriptionStatus) {
        preferences.putString(
            KEY_CACHED_STATUS,
            json.encodeToString(WebSubscriptionStatus.serializer(), status)
        )
    }


    companion object {
        private const val KEY_CACHED_STATUS = "web_premium.cached_status"

        private const val POLL_INTERVAL_MILLIS = 2_500L
        private const val MAX_POLL_ATTEMPTS = 5
    }
}
