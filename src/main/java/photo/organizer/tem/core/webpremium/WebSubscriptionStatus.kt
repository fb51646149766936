package photo.organizer.tem.core.webpremium

import java.time.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** The web subscription as the subscription functions report it and the repository caches it. */
@Serializable
data class WebSubscriptionStatus(
    val active: Boolean = false,
    val isLifetime: Boolean = false,
    val plan: WebPlan? = null,
    @Serializable(with = InstantIsoSerializer::class)
    val nextChargeDate: Instant? = null,
) {
    companion object {
        @JvmField
        val INACTIVE = WebSubscriptionStatus()
    }
}

/** Price and billing period of a web plan, e.g. 299.0 RUB every 1 month. */
@Serializable
data class WebPlan(
    val amount: Double? = null,
    val currency: String? = null,
    val interval: String? = null,
    val period: Int? = null,
)

/** ISO-8601 text such as 2026-01-31T00:00:00Z. */
object InstantIsoSerializer : KSerializer<Instant> {
    /**
     * Described as a string primitive, so the JSON holds the ISO text rather than an object.
     */
    override val descriptor = PrimitiveSerialDescriptor("Instant", PrimitiveKind.STRING)

    /**
     * Instant.toString gives ISO-8601 in UTC, which Instant.parse reads back unchanged.
     */
    override fun serialize(encoder: Encoder, value: Instant) = encoder.encodeString(value.toString())

    /**
     * Text that is not ISO-8601 makes parse throw DateTimeParseException, and decoding fails.
     */
    override fun deserialize(decoder: Decoder): Instant = Instant.parse(decoder.decodeString())
}
