/*
 * Exposes the review-decision serializer by reading it from the holder that ReviewDecisionEnum
 * keeps.
 */
package photo.organizer.tem.core.reviewprogress;

import kotlinx.serialization.KSerializer;

import unnamed.ReviewDecisionEnum;

public final class ReviewDecisionCompanion {
    public final KSerializer serializer() {
        return ReviewDecisionEnum.cachedSerializer.getValue();
    }
}
