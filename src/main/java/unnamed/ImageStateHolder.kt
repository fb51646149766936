package unnamed

/** The onboarding image's drag offsets, in pixels from its rest position. */
class ImageStateHolder {
    var offsetX = 0f
    var offsetY = 0f
}
