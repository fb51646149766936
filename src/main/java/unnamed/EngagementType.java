/*
 * Each constant carries the action of its alarm's broadcast, a request code and a notification id.
 * Request codes run 3001 to 3003 and notification ids 1002 to 1004, distinct across the three.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The engagement notifications: swipes restored, short inactivity, long inactivity.
 */
public enum EngagementType {
    SWIPES_RESTORED("photo.organizer.tem.engagement.SWIPES_RESTORED", 3001, 1002),
    INACTIVE_SHORT("photo.organizer.tem.engagement.INACTIVE_SHORT", 3002, 1003),
    INACTIVE_LONG("photo.organizer.tem.engagement.INACTIVE_LONG", 3003, 1004);

    public static final EngagementTypeLookup Companion = new EngagementTypeLookup();
    /**
     * Built from values(), so entries lists the constants in declaration order.
     */
    public static final EnumEntries<EngagementType> entries = EnumEntriesKt.enumEntries(values());

    /** The broadcast action of this type's alarm. */
    public final String action;
    public final int requestCode;
    public final int notificationId;

    EngagementType(String action, int requestCode, int notificationId) {
        this.action = action;
        this.requestCode = requestCode;
        this.notificationId = notificationId;
    }
}
