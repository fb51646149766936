package unnamed

import java.time.ZonedDateTime

/** The wall clock in the device's time zone. */
class ZonedClock {
    /**
     * The default zone is read on each call, so a zone change applies at once.
     */
    fun now(): ZonedDateTime = ZonedDateTime.now()
}
