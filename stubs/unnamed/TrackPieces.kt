// Stand-ins for the Media3 track-selection pieces (renamed) that SizeCandidateFactory and TrackSelectionGroup use:
// TrackGroup, Format (TrackFormat), DefaultTrackSelector.Parameters' viewport (SelectionParameters),
// TrackInfo.Factory (TrackInfoFactory), VideoTrackInfo (TrackCandidate) and Util.ceilDivide (ArithmeticUtils).
package unnamed

/** A track's format: its video size, -1 when unknown. */
data class TrackFormat(@JvmField val width: Int, @JvmField val height: Int)

/** Tracks that carry the same content; equal when their formats are. */
class TrackGroup(@JvmField vararg val formats: TrackFormat) {
    /**
     * Media3's TrackGroup rejects an empty group and compares ids too; this stub accepts zero
     * formats and compares only formats.
     */
    @JvmField val length = formats.size

    override fun equals(other: Any?) = other is TrackGroup && formats.contentEquals(other.formats)

    override fun hashCode() = formats.contentHashCode()
}

/** The viewport the selection fits video into (Integer.MAX_VALUE when unbounded) and whether it may rotate. */
class SelectionParameters(@JvmField val maxWidth: Int, @JvmField val maxHeight: Int, @JvmField val allowRotation: Boolean)

fun interface TrackInfoFactory {
    fun createCandidates(rendererIndex: Int, trackGroup: TrackGroup, formatSupport: IntArray): ItemList
}

/** One video track the selector may pick, with what it knows of it. */
class TrackCandidate(
    @JvmField val rendererIndex: Int,
    @JvmField val trackGroup: TrackGroup,
    @JvmField val trackIndex: Int,
    @JvmField val parameters: SelectionParameters,
    @JvmField val formatSupport: Int,
    @JvmField val selectedAudioLanguage: String?,
    @JvmField val mixedMimeTypeAdaptationSupport: Int,
    @JvmField val isWithinConstraints: Boolean,
)

object ArithmeticUtils {
    /** numerator / denominator rounded up. */
    @JvmStatic
    fun divide(numerator: Int, denominator: Int) = (numerator + denominator - 1) / denominator
}
