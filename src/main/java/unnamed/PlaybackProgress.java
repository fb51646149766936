package unnamed;

/**
 * A video cell's progress as Compose state: a progress fraction and the position in ms. PlayerPreparer sets them to 1
 * and 0 for each new item; the cell keeps them from its controller's position and duration.
 */
public final class PlaybackProgress {
    /**
     * fraction holds a Float and position a Long, and readers cast to those types.
     */
    public final MutableState fraction = new MutableValueState(1.0f);
    public final MutableState position = new MutableValueState(0L);

    public void setPosition(long positionMs) {
        position.setValue(positionMs);
    }
}
