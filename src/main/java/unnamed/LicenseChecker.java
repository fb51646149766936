package unnamed;

/** Checks the purchase state behind the paid features. Built by SwitchingProvider; no job calls into it yet. */
public final class LicenseChecker {
    public final PurchaseManager purchaseManager;
    public final photo.organizer.tem.core.webpremium.WebPremiumRepository premiumRepository;
    public final Telemetry telemetry;

    /**
     * Keeps the three dependencies as given. The constructor does no work and no null checks.
     */
    public LicenseChecker(PurchaseManager purchaseManager, photo.organizer.tem.core.webpremium.WebPremiumRepository premiumRepository, Telemetry telemetry) {
        this.purchaseManager = purchaseManager;
        this.premiumRepository = premiumRepository;
        this.telemetry = telemetry;
    }
}
