package unnamed;

/** The store purchases of this device. Built by SwitchingProvider; no job calls into it yet. */
public final class PurchaseManager {
    public final android.content.Context context;
    public final AppState appState;
    public final DeviceInfo deviceInfo;
    public final photo.organizer.tem.core.webpremium.WebPremiumRepository premiumRepository;

    /**
     * It only holds its four dependencies as given.
     */
    public PurchaseManager(android.content.Context context, AppState appState, DeviceInfo deviceInfo, photo.organizer.tem.core.webpremium.WebPremiumRepository premiumRepository) {
        this.context = context;
        this.appState = appState;
        this.deviceInfo = deviceInfo;
        this.premiumRepository = premiumRepository;
    }
}
