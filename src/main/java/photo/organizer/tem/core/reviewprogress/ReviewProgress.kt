package photo.organizer.tem.core.reviewprogress

import kotlinx.serialization.Serializable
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
)
