/*
 * An immutable snapshot of a track group with per-track support levels and selection flags,
 * compared by value. The constructor requires both arrays to match the group's length. It clones
 * them, so later changes to the caller's arrays do not affect this object.
 */
package unnamed;

import java.util.Arrays;

public final class TrackSelectionGroup {
    
    public TrackSelectionGroup(final TrackGroup trackGroup, final boolean adaptiveSupported, final int[] supportLevels, final boolean[] selectedFlags) {
        this.length = trackGroup.length;
        Assertions.checkArgument(this.length == supportLevels.length && this.length == selectedFlags.length);
        this.trackGroup = trackGroup;
        // The group is adaptive only when adaptation is supported and there is more than one
        // track. A one-track group is never adaptive.
        this.adaptive = (adaptiveSupported && this.length > 1);
        this.supportLevels = supportLevels.clone();
        this.selectedFlags = selectedFlags.clone();
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && TrackSelectionGroup.class == o.getClass()) {
            final TrackSelectionGroup trackSelectionGroup = (TrackSelectionGroup)o;
            if (this.adaptive == trackSelectionGroup.adaptive && this.trackGroup.equals(trackSelectionGroup.trackGroup) && Arrays.equals(this.supportLevels, trackSelectionGroup.supportLevels) && Arrays.equals(this.selectedFlags, trackSelectionGroup.selectedFlags)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Combines the same fields that equals compares, so equal groups hash alike. Length is
        // left out because it is taken from trackGroup.
        return ((this.trackGroup.hashCode() * 31 + (this.adaptive ? 1 : 0)) * 31 + Arrays.hashCode(this.supportLevels)) * 31 + Arrays.hashCode(this.selectedFlags);
    }
    
    public final TrackGroup trackGroup;
    public final boolean adaptive;
    public final int[] supportLevels;
    public final boolean[] selectedFlags;
    public final int length;
    static {
        Integer.toString(0, Character.MAX_RADIX);
        Integer.toString(1, Character.MAX_RADIX);
        Integer.toString(3, Character.MAX_RADIX);
        Integer.toString(4, Character.MAX_RADIX);
    }
}
