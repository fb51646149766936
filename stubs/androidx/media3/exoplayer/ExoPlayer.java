// Stand-in for Media3's ExoPlayer (androidx.media3.exoplayer, published only as .aar): the player type the controller
// holds; the renamed PlayerImpl implements it.
package androidx.media3.exoplayer;

import androidx.media3.common.Player;

public interface ExoPlayer extends Player {
}
