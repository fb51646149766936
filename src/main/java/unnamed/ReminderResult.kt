package unnamed

/** What turning the daily reminder on or off ended as: on, turned off by the user, or no permission. */
enum class ReminderResult { ENABLED, DISABLED, DENIED }
