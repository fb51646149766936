package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A swipe decision on one asset, stored as "keep" or "delete". */
@Serializable
enum class ReviewDecisionEnum {
    /**
     * These names are the stored form. The constants can be renamed, but changing a SerialName
     * breaks data already stored.
     */
    @SerialName("keep")
    KEEP,

    @SerialName("delete")
    DELETE;

    companion object {
        /**
         * Built once, on first use.
         */
        @JvmField
        val cachedSerializer: Lazy<KSerializer<ReviewDecisionEnum>> = lazy { serializer() }
    }
}
