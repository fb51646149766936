/*
 * Sends web-subscription requests to server functions under a base URL and decodes the JSON
 * replies into WebSubscriptionStatus. The two POST methods build JSON bodies and turn selected
 * HTTP status codes into domain exceptions, while fetchSubscriptionStatus sends a GET with a query
 * parameter. Every request runs on Dispatchers.IO through the injected client.
 */
package photo.organizer.tem.core.webpremium

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.io.IOException

/**
 * Клиент, обращающийся к Netlify Functions для активации веб-подписки.
 */
class WebPremiumApi(
    private val client: HttpClient
) : WebPremiumService {

    /**
     * Being a getter, the URL is rebuilt from the system property on each access, so a changed
     * property applies to the next call; toHttpUrl throws if the resulting string is not a valid
     * URL.
     */
    private val baseUrl
        get() = (System.getProperty("nixo.webpremium_server", "https://webpremium.example") + "/.netlify/functions/").toHttpUrl()
    /**
     * Unknown keys are ignored, so extra fields in server replies do not break decoding.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Отправляет код и userId на сервер, который проверит код и активирует подписку.
     */
    @Throws(
        IOException::class,
        CodeAlreadyClaimedException::class,
        InvalidCodeException::class,
        HttpException::class,
        ServiceUnavailableException::class
    )
    override suspend fun claimCode(
        code: String,
        userId: String
    ): WebSubscriptionStatus {
        // Uppercases and drops every non-letter, non-digit character, e.g. "ab-12 cd" becomes
        // "AB12CD".
        val sanitizedCode = code.uppercase().filter { it.isLetterOrDigit() }
        val body = JsonObject(
            mapOf(
                "app" to JsonPrimitive("photocleaner"),
                "code" to JsonPrimitive(sanitizedCode),
                "userId" to JsonPrimitive(userId)
            )
        )

        val url = baseUrl.newBuilder().addPathSegment("claim-code").build()
        val response = try {
            withContext(Dispatchers.IO) { client.sendRequest(url, "POST", body) }
        } catch (error: HttpException) {
            // Only 400 and 409 are mapped; any other HTTP status is rethrown unchanged.
            when (error.code) {
                400 -> throw InvalidCodeException
                409 -> throw CodeAlreadyClaimedException
                else -> throw error
            }
        } catch (error: ConnectionException) {
            // Exceptions other than these two catch types propagate as thrown.
            throw ServiceUnavailableException
        }

        return json.decodeFromString(WebSubscriptionStatus.serializer(), response)
    }

    @Throws(InvalidTokenException::class, HttpException::class)
    override suspend fun linkAccount(
        userId: String,
        idToken: String
    ) {
        val body = JsonObject(
            mapOf(
                "userId" to JsonPrimitive(userId),
                "idToken" to JsonPrimitive(idToken),
                "provider" to JsonPrimitive("google"),
                "app" to JsonPrimitive("photocleaner")
            )
        )

        val url = baseUrl.newBuilder().addPathSegment("link-account").build()
        try {
            withContext(Dispatchers.IO) { client.sendRequest(url, "POST", body) }
        } catch (error: HttpException) {
            // Only status 400 becomes InvalidTokenException; the response body is discarded on
            // success.
            throw if (error.code == 400) InvalidTokenException else error
        }
    }

    override suspend fun fetchSubscriptionStatus(userId: String): WebSubscriptionStatus {
        val url = baseUrl.newBuilder()
            .addPathSegment("subscription-status")
            .addQueryParameter("userId", userId)
            .build()

        // No exception mapping here, so client errors reach the caller as thrown.
        val response = withContext(Dispatchers.IO) { client.sendRequest(url, "GET") }
        return json.decodeFromString(WebSubscriptionStatus.serializer(), response)
    }

}
