package unnamed

/**
 * Applies the notification mode reported by the scheduler: stores the
 * flags, schedules or cancels the reminders, reports the change and
 * refreshes the settings screen.
 */
internal suspend fun Settings.applyNotificationMode(enabled: Boolean) {
    // The mode the scheduler returns decides the branch, not the requested flag, so a request to
    // enable can still end as opted out or disabled.
    when (schedulerPort.setCleanupReminderEnabled(enabled)) {
        ReminderResult.ENABLED -> {
            preferences.store.putBoolean("settings.notifications_enabled", true)
            preferences.store.putBoolean("settings.notifications_opted_out", false)
            reminderScheduler.scheduleAll()
            analytics.track(AnalyticsEvent(5.toByte(), true))
        }

        ReminderResult.DISABLED -> {
            preferences.store.putBoolean("settings.notifications_enabled", false)
            preferences.store.putBoolean("settings.notifications_opted_out", true)
            // The user turned it off. Every reminder type is cancelled one by one, so none keeps firing after opting out.
            val scheduler = reminderScheduler
            for (type in ReminderType.entries) {
                scheduler.cancel(type)
            }
            analytics.track(AnalyticsEvent(5.toByte(), false))
        }

        // Denied (no permission) leaves the opted-out flag unchanged and sends no analytics; it only
        // emits the permission-denied event.
        ReminderResult.DENIED -> {
            preferences.store.putBoolean("settings.notifications_enabled", false)
            events.tryEmit(NotificationPermissionDenied)
        }
    }
    // Runs after every branch so the screen shows the stored flags.
    refreshUiState()
}

/**
 * Copies the selected text to the clipboard. With [cancelSelection] the
 * selection collapses to its start and the handles are hidden.
 */
internal suspend fun TextSelectionManager.copySelection(cancelSelection: Boolean) {
    var selectedText: AnnotatedText? = null
    // A collapsed selection copies nothing and leaves the value and handles unchanged.
    if (!value.selection.collapsed) {
        selectedText = value.selectedText()
        if (cancelSelection) {
            // Collapses to the lower end so the cursor lands at the selection's start whichever
            // way it was dragged.
            val start = value.selection.min
            val collapsedValue = TextSelectionManager.createValue(value.text, textRange(start, start))
            onValueChange.update(collapsedValue)
            setHandleState(HandleState.None)
        }
    }
    if (selectedText != null) {
        val clipboard = clipboard
        if (clipboard != null) {
            val clipEntry = selectedText.toClipEntry()
            (clipboard as PlatformClipboard).owner.nativeClipboard().setPrimaryClip(clipEntry.clipData)
        }
    }
}
