package unnamed;

import photo.organizer.tem.core.reviewprogress.ReviewProgress;

/** Where the swipe review's saved progress is read. */
public interface ReviewProgressSource {
    /**
     * Not suspending: the saved progress is read as stored.
     */
    ReviewProgress getProgress();
}
