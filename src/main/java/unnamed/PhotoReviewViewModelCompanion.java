package unnamed;

/** The review view model's companion; it holds nothing the code reads. */
public final class PhotoReviewViewModelCompanion {
}
