package photo.organizer.tem.core.reviewprogress

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.GeneratedSerializer
import unnamed.ReviewDecisionEnum

/**
 * Every field has a default, so input missing any key still decodes.
 */
@Serializable
data class ReviewProgress(
    val decisions: Map<String, ReviewDecisionEnum> = emptyMap(),
    val currentAssetIdentifier: String? = null,
    val selectedCategoryRawValue: String? = null,
    val currentAssetIdentifierByCategory: Map<String, String>? = null,
) {
    @OptIn(InternalSerializationApi::class)
    companion object {
        /** The plugin's serializer of the decisions map (its lazy child serializer, field 0). */
        @JvmStatic
        fun createChildSerializer(): KSerializer<*> = (serializer() as GeneratedSerializer<*>).childSerializers()[0]

        /** The plugin's serializer of the per-category map (field 3). */
        @JvmStatic
        fun createFieldSerializer(): KSerializer<*> = (serializer() as GeneratedSerializer<*>).childSerializers()[3]
    }
}
