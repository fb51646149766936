package photo.organizer.tem.core.webpremium

import java.io.IOException
import kotlinx.serialization.json.JsonObject
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** The server answered with a status other than 2xx. */
open class HttpException(val code: Int, message: String) : IOException("HTTP $code: $message")

/** The server refused because of too many requests (429). */
class RateLimitedException(message: String) : HttpException(429, message)

/** The server could not be reached. */
class ConnectionException(cause: IOException) : IOException(cause)

/**
 * Each of these is a single shared object, so callers can match them by identity or in a when
 * branch.
 */
object InvalidCodeException : Exception("invalid_code")
object CodeAlreadyClaimedException : Exception("code_already_claimed")
object ServiceUnavailableException : Exception("service_unavailable")
object InvalidTokenException : Exception("invalid_token")

/** Sends one request (a JSON body when given) and returns the reply text; blocks the calling thread. */
fun HttpClient.sendRequest(url: HttpUrl, method: String, body: JsonObject? = null): String {
    val request = Request.Builder()
        .url(url)
        .method(method, body?.toString()?.toRequestBody("application/json".toMediaType()))
        .build()
    /**
     * Only transport failures become ConnectionException; HTTP error statuses are raised below,
     * after the reply arrives.
     */
    val response = try {
        okHttp.newCall(request).execute()
    } catch (error: IOException) {
        throw ConnectionException(error)
    }
    response.use {
        // The body is read before the status checks so each error carries the server's text; use
        // closes the response on every path.
        val text = it.body.string()
        // 429 is tested before isSuccessful so a rate limit gets its own type rather than the
        // generic HttpException.
        if (it.code == 429) throw RateLimitedException(text)
        if (!it.isSuccessful) throw HttpException(it.code, text)
        return text
    }
}
