package unnamed

import androidx.compose.runtime.withFrameMillis
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import photo.organizer.tem.core.widget.WidgetSnapshot

// Waits for the first frame, then forwards every value of the owner's flow.
suspend fun collectAfterFirstFrame(owner: FlowOwner, handler: FlowValueHandler) {
    // An owner with no flow ends the call after this frame without collecting anything.
    withFrameMillis { }
    val flow = owner.flowOrNull() ?: return
    flow.collect { handler.handle(it) }
}

// Restarts the blink: switches alpha between 1 and 0 every 500 ms while blinking is on,
// and always leaves it at 0 when the coroutine ends.
suspend fun runBlink(previous: Job?, state: BlinkState) {
    // The previous blink is cancelled and awaited first, so two loops never write alpha at once.
    previous?.cancelAndJoin()
    try {
        state.alpha.set(1f)
        if (!state.isBlinking) {
            // When not blinking, alpha holds at 1 until cancellation, after which finally sets it
            // to 0.
            awaitCancellation()
        }
        delay(500L)
        while (true) {
            state.alpha.set(0f)
            delay(500L)
            state.alpha.set(1f)
            delay(500L)
        }
    } finally {
        state.alpha.set(0f)
    }
}

suspend fun runUpdate(store: StoreCore, request: UpdateRequest): Any? {
    val state = store.stateHolder.current()
    if (state is DataState) {
        return store.updateRunner().run { store.transformAndWrite(request.callerContext, request.transform) }
    }
    if (state !is ReadErrorState && state !is UnreadState) {
        if (state is ClosedState) {
            throw state.error
        }
        if (state is InvalidState) {
            error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
        }
        throw NoWhenBranchMatchedException()
    }
    // Only the state the request expected may be retried; any other failure is rethrown.
    if (state != request.expectedState) {
        // Reaching here means the state is ReadErrorState, since UnreadState equal to the expected
        // state would have passed.
        throw (state as ReadErrorState).error
    }
    // The read is redone before the update, so the transform runs on freshly loaded data.
    store.readAndInit()
    return store.updateRunner().run { store.transformAndWrite(request.callerContext, request.transform) }
}

suspend fun CoroutineScope.processStrokeEvents(handler: StrokeHandler) {
    try {
        while (isActive) {
            val event = handler.events.receive()
            handler.process(handler.target, event, handler.density.toPx(6f), handler.density.toPx(1f))
        }
    } finally {
        // Clearing pending in finally happens on cancellation and on a failed receive alike.
        handler.pending = null
    }
}

// Consumes queued messages until the pending counter drops to zero.
suspend fun consumeQueuedMessages(actor: MessageActor) {
    // The loop needs at least one counted message, since it decrements before checking for zero.
    check(actor.remainingMessages.count.get() > 0)
    do {
        actor.scope.ensureActive()
        actor.consumeMessage(actor.messageQueue.receive())
    } while (actor.remainingMessages.count.decrementAndGet() != 0)
}

suspend fun executeAfterJoin(job: Job, task: SuspendTask) {
    job.join()
    task.execute()
}

suspend fun showWidgetPrompt(
    controller: WidgetPromptController,
    isHomeScreen: () -> Boolean,
) {
    val promptState = controller.promptState
    delay(450L)
    val snapshot: WidgetSnapshot = controller.snapshotLoader.buildSnapshotDelayed()
    val repository = controller.repository
    val policy = repository.policy
    val preferences = repository.preferences
    val detectedAt = preferences.instant("widget_prompt.widget_detected_at")
    val store = preferences.store
    if (detectedAt == null) {
        val status = WidgetStatus.fromWidgets(repository.widgetSource.installedWidgets())
        repository.recordWidgetStatus(status)
        val lastShownAt = preferences.instant("widget_prompt.last_shown_at")
        store.getInt("widget_prompt.shown_count")
        val detectedNow = preferences.instant("widget_prompt.widget_detected_at")
        val hasWidget = isHomeScreen() || promptState.value != null
        val clock = policy.clock
        // The prompt is shown only when no widget is present and the cooldown since the last showing has passed.
        val canShow = if (detectedNow != null || status != WidgetStatus.Missing || hasWidget) {
            false
        } else {
            val nextAllowedAt = lastShownAt?.plus(WidgetPromptPolicy.COOLDOWN)
            // The prompt may show once now is at or after last shown plus the cooldown; with no
            // earlier showing it may always show.
            nextAllowedAt == null || !clock.now().isBefore(nextAllowedAt)
        }
        if (canShow) {
            val config = controller.displayConfig.getLanguage()
            val featureEnabled = controller.featureFlags.isEnabled()
            // The prompt is set only if no prompt state is present, so a prompt set meanwhile is
            // kept, and then nothing is recorded as shown.
            if (!promptState.compareAndSet(null, WidgetPromptUiState(PromptOrigin.PROMPT, snapshot, config, featureEnabled))) return
            // The time is stored as seconds since the epoch with a fraction, so 1500 ms becomes
            // 1.5.
            store.putDouble("widget_prompt.last_shown_at", clock.now().toEpochMilli() / 1000.0)
            store.putInt(
                "widget_prompt.shown_count",
                max(0, max(0, store.getInt("widget_prompt.shown_count")) + 1),
            )
            repository.analytics.track(
                AnalyticsEvent(
                    "widget_prompt_shown",
                    mapOf("count" to max(0, store.getInt("widget_prompt.shown_count"))),
                ),
            )
        }
    }
}
