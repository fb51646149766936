package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.Map;

import photo.organizer.tem.core.reviewprogress.ReviewProgress;

/** Progress update: the current photo, the category and all decisions replace the stored ones. */
public final class ProgressUpdate implements Function1 {
    public final String currentId;
    public final MediaCategory category;
    public final Map decisions;
    /** R8's lambda-group id (16); this class has the one body. */
    public final byte kind;

    public ProgressUpdate(String currentId, MediaCategory category, Map decisions, byte kind) {
        this.currentId = currentId;
        this.category = category;
        this.decisions = decisions;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        ReviewProgress progress = (ReviewProgress) value;
        // copy takes its arguments by position, so their order must match its parameters. The
        // per-category current asset map is kept unchanged.
        return progress.copy(decisions, currentId, category.rawValue, progress.getCurrentAssetIdentifierByCategory());
    }
}
