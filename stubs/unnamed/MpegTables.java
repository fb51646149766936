// Stand-in name, merged by R8, for Hilt's EntryPoints.get (ComponentLookup) and Media3's MpegAudioUtil tables that
// FrameHeader reads (MIME type by layer, sample rates, bitrates in bits per second by version and layer).
package unnamed;

import androidx.compose.animation.core.AnimationSpecKt;

public final class MpegTables extends ComponentLookup {
    public static final String[] LAYER_TYPES = {"audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg"};
    public static final int[] SAMPLE_RATES = {44100, 48000, 32000};
    public static final int[] BITRATES_V1_L1 = {32000, 64000, 96000, 128000, 160000, 192000, 224000, 256000, 288000, 320000, 352000, 384000, 416000, 448000};
    public static final int[] BITRATES_V2_L1 = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000, 176000, 192000, 224000, 256000};
    public static final int[] BITRATES_V1_L2 = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000, 384000};
    public static final int[] BITRATES_V1_L3 = {32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000};
    public static final int[] BITRATES_V2_L2_L3 = {8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000};

    // Merged here by R8: Compose's spring(dampingRatio, stiffness, visibilityThreshold) with its defaults mask (no
    // bounce, medium stiffness, no threshold).
    public static ScrollAnimationSpec of(float dampingRatio, float stiffness, Object visibilityThreshold, int defaults) {
        return new ScrollAnimationSpec(AnimationSpecKt.spring((defaults & 1) != 0 ? 1f : dampingRatio,
                (defaults & 2) != 0 ? 1500f : stiffness, (Float) ((defaults & 4) != 0 ? null : visibilityThreshold)));
    }
}
