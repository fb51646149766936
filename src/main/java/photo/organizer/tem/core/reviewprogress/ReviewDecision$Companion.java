package photo.organizer.tem.core.reviewprogress;

import kotlinx.serialization.KSerializer;

import unnamed.ReviewDecisionEnum;

public final class ReviewDecision$Companion {
    /**
     * Returns the lazily cached serializer, so repeated calls share one instance.
     */
    public final KSerializer serializer() {
        return (KSerializer) ReviewDecisionEnum.cachedSerializer.getValue();
    }
}
