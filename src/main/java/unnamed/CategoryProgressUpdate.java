package unnamed;

import kotlin.jvm.functions.Function1;
import photo.organizer.tem.core.reviewprogress.ReviewProgress;

/** Progress update: only the selected category changes. */
public final class CategoryProgressUpdate implements Function1 {
    public final MediaCategory category;
    /** R8's lambda-group id (20); this class has the one body. */
    public final byte kind;

    public CategoryProgressUpdate(MediaCategory category, byte kind) {
        this.category = category;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        ReviewProgress progress = (ReviewProgress) value;
        // copy carries the decisions, the current asset and the per-category map over unchanged.
        // The category is stored by its rawValue.
        return progress.copy(progress.getDecisions(), progress.getCurrentAssetIdentifier(), category.rawValue,
                progress.getCurrentAssetIdentifierByCategory());
    }
}
