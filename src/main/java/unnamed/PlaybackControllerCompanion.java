package unnamed;

/** AudioPlaybackController's Kotlin companion object; nothing in the app calls a member of it. */
public final class PlaybackControllerCompanion {
}
