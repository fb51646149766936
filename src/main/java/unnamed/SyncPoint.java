package unnamed;

/** A server time in epoch seconds and the device uptime in seconds when it was taken. */
public final class SyncPoint {
    public final double serverTime;
    /**
     * Same unit as serverTime; the two values describe one instant and are read as a pair.
     */
    public final double uptimeAtSync;

    public SyncPoint(double serverTime, double uptimeAtSync) {
        this.serverTime = serverTime;
        this.uptimeAtSync = uptimeAtSync;
    }
}
