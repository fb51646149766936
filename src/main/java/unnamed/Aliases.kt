package unnamed

import photo.organizer.tem.core.webpremium.CodeAlreadyClaimedException
import photo.organizer.tem.core.webpremium.HttpException
import photo.organizer.tem.core.webpremium.InvalidCodeException
import photo.organizer.tem.core.webpremium.ServiceUnavailableException

// ProStatusManager's billing is the web-premium repository; the paywall reaches it as its status source.
typealias WebPremiumService = photo.organizer.tem.core.webpremium.WebPremiumRepository
/**
 * In this package, SubscriptionApi and WebPremiumService name other types than the webpremium
 * package's WebPremiumService interface.
 */
typealias SubscriptionApi = photo.organizer.tem.core.webpremium.PremiumStatusSource
typealias ActivityHolder = CurrentActivityHolder
typealias UserIdSource = DeviceInfo

// ProStatusManager's names for the web-premium errors.
typealias WebStatusException = CodeAlreadyClaimedException
/**
 * Aliases add no types, so catching WebTokenException or InvalidCodeException catches the same
 * object.
 */
typealias WebTokenException = InvalidCodeException
typealias WebResponseException = HttpException
typealias WebServerException = ServiceUnavailableException

// WidgetUpdater's names for the snapshot store's interface and the settings store.
typealias SnapshotSource = WidgetSnapshotSource
typealias SettingsRepository = AppSettingsStore

// The settings screen's name for the engagement notification types.
typealias ReminderType = EngagementType
/**
 * ReminderType and SwipeEvent are both EngagementType, so values pass between them freely.
 */
typealias SwipeEvent = EngagementType

// The premium screen's names for the repository and the activation errors, joined by meaning: a bad
// code, a reply that does not decode, a code already used on other devices, too many requests, and
// the server out of reach.
typealias SubscriptionRepository = photo.organizer.tem.core.webpremium.WebPremiumRepository
typealias InvalidCodeException = photo.organizer.tem.core.webpremium.InvalidCodeException
/**
 * A reply that does not decode raises kotlinx.serialization's own exception, not one of the
 * web-premium errors.
 */
typealias UnknownFormatException = kotlinx.serialization.SerializationException
typealias TooManyDevicesException = photo.organizer.tem.core.webpremium.CodeAlreadyClaimedException
typealias RateLimitedException = photo.organizer.tem.core.webpremium.RateLimitedException
/**
 * Catching NetworkException catches only ServiceUnavailableException.
 */
typealias NetworkException = ServiceUnavailableException

// The photo library permission under the names the media code uses.
typealias PermissionState = PhotoAccessStatus
