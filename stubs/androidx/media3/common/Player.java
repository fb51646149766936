// Stand-in for Media3's Player (androidx.media3.common, published only as .aar): the calls the app makes on a player
// and its Listener; PlayerImpl does the work.
package androidx.media3.common;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;
    int REPEAT_MODE_OFF = 0;
    int DISCONTINUITY_REASON_SEEK = 1;

    void prepare();

    int getPlaybackState();

    boolean getPlayWhenReady();

    void setPlayWhenReady(boolean playWhenReady);

    /** Ready and asked to play. */
    boolean isPlaying();

    void setRepeatMode(int repeatMode);

    float getVolume();

    void setVolume(float volume);

    long getCurrentPosition();

    /** In milliseconds; C.TIME_UNSET (Long.MIN_VALUE + 1) while unknown. */
    long getDuration();

    void addListener(Listener listener);

    void removeListener(Listener listener);

    /** Player events, on the player's application thread. */
    interface Listener {
        default void onPlaybackStateChanged(int playbackState) {
        }

        default void onIsPlayingChanged(boolean isPlaying) {
        }

        default void onPositionDiscontinuity(int reason) {
        }

        default void onPlayerError(PlaybackException error) {
        }
    }
}
