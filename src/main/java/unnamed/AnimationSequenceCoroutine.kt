package unnamed

/** Animates the overlay back to zero with the primary spec. */
internal suspend fun OnboardingOverlay.resetWithPrimarySpec() {
    // Resetting all three values together keeps them from ending at different positions.
    animateTo(0f, 0f, 0f, dimAlpha)
}

/** Animates the overlay back to zero with the secondary spec. */
internal suspend fun OnboardingOverlay.resetWithSecondarySpec() {
    // Same reset as the primary one, differing only in the spec.
    animateTo(0f, 0f, 0f, fullAlpha)
}
