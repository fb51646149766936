package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import photo.organizer.tem.MainActivity
import photo.organizer.tem.R
import photo.organizer.tem.navigation.Route

/** A value kept at this call position across compositions (Compose's remember). */
internal inline fun <T> UiComposer.remember(init: () -> T): T {
    // The first call at a slot gets SlotMarkers.EMPTY; only then does init run, and its result is
    // stored. Values are keyed by call position, so these calls must come in the same order on
    // every composition.
    val value = rememberedValue()
    @Suppress("UNCHECKED_CAST")
    if (value !== SlotMarkers.EMPTY) return value as T
    return init().also { updateRememberedValue(it) }
}

/** A flow's latest value as a composition state (Compose's collectAsState), collected while the screen's activity lives. */
internal fun UiComposer.collectAsState(flow: StateFlow<*>): MutableValueState = remember {
    // Collection starts once, with the first composition, in the activity's lifecycleScope.
    MutableValueState(flow.value).also { state -> (host.context as LifecycleOwner).lifecycleScope.launch { flow.collect { state.setValue(it) } } }
}

/**
 * The review on the Dashboard, from the review model: the current photo, the categories, the swipes
 * left and the pending deletions, with Keep, Delete, Favourite and the delete commit; without photo
 * access, the denied state and a way to ask again.
 */
object ReviewContent {
    @JvmStatic
    fun show(vm: PhotoReviewViewModel, navigator: NavigatorState, composer: UiComposer) {
        val context = composer.host.context
        val ui = composer.collectAsState(vm.uiStateFlow)
        // The delete commit's failure text and busy flag, as ModalTask cases 11 and 12 take them.
        val failure = composer.remember { MutableValueState(null) }
        val busy = composer.remember { MutableValueState(false) }
        // The favourite task gets no failure state; only the delete commit reports one.
        val onFavorite = composer.remember { ModalTask(vm, null, busy, 12.toByte()) }
        val onCommit = composer.remember { ModalTask(vm, failure, busy, 11.toByte()) }
        // The paywall and, from its activation-code link, the activation screen.
        val paywall = composer.remember { MutableValueState(false) }
        val activation = composer.remember { MutableValueState(false) }
        val pro = composer.collectAsState(vm.stateFlow)
        // Returns nothing to keep, so the block runs only on the first composition.
        composer.remember {
            // Once per screen, as its LaunchedEffect: load the photos (or ask for access) and show what
            // a delete commit ends in.
            vm.onAuthorizationChanged()
            (context as LifecycleOwner).lifecycleScope.launch {
                vm.eventFlow.collect { effect ->
                    // The last free swipe of a user who is not pro opens the paywall.
                    if (effect is SwipesRemainingEvent && effect.remaining == 0 && pro.value != true) paywall.setValue(true)
                    // Any sorting effect ends busy, before the specific cases below.
                    if (effect is SortingEffect) busy.setValue(false)
                    if (effect is SortingEffect.SortedVisible) navigator.navigate(Route.CleanupResult(effect.sizeMb, effect.archivedMb))
                    if (effect is SortingEffect.ArchiveFailed) failure.setValue(context.getString(R.string.review_delete_failed))
                }
            }
        }
        val state = ui.value as PhotoReviewUiState
        // With no free swipe left, Keep and Delete show the paywall again to a user who is not pro.
        val swipe = { decision: ReviewDecisionEnum, direction: SwipeDirection ->
            if (vm.swipeLimitTracker.remainingSwipes() == 0 && pro.value != true) paywall.setValue(true) else vm.onSwipe(decision, direction)
        }
        composer.emitGroup("Review", null) {
            when (state.state) {
                ReviewScreenState.DENIED -> {
                    composer.emit("Text", context.getString(R.string.review_denied), null, null)
                    composer.emit("Button", context.getString(R.string.review_allow_access), null) { vm.onAuthorizationChanged() }
                }
                ReviewScreenState.LOADING -> composer.emit("Text", context.getString(R.string.review_loading), null, null)
                ReviewScreenState.EMPTY -> composer.emit("Text", context.getString(R.string.review_empty), null, null)
                ReviewScreenState.READY -> {
                    // READY implies photos[currentIndex] exists.
                    val item = state.photos[state.currentIndex]
                    composer.emit("Text", context.getString(R.string.review_photo, item.id, item.type), null, null)
                    if (state.isFavorite) composer.emit("Text", context.getString(R.string.review_is_favorite), null, null)
                    composer.emit("Button", context.getString(R.string.review_keep), null) { swipe(ReviewDecisionEnum.KEEP, SwipeDirection.RIGHT) }
                    composer.emit("Button", context.getString(R.string.review_delete), null) { swipe(ReviewDecisionEnum.DELETE, SwipeDirection.LEFT) }
                    composer.emit("Button", context.getString(R.string.review_favorite), null) { onFavorite.create() }
                }
                // With no state yet, nothing is shown.
                null -> {}
            }
            // The current video's player; any other item (or none) releases it.
            VideoContent.show(if (state.state == ReviewScreenState.READY) state.photos[state.currentIndex].takeIf { it.type == MediaType.VIDEO } else null, composer)
            for (category in vm.categories) {
                category as MediaCategory
                // A chosen category is stored as the review's own and its photos are loaded.
                composer.emit(if (category == state.category) "SelectedTab" else "Tab", category.rawValue, null) {
                    // The order matters: the category is stored, then restored as the selection,
                    // then its photos load.
                    vm.initialCategory = category
                    vm.restoreSelectedCategory()
                    vm.loadPhotos(false)
                }
            }
            // The plural form follows the count, so 1 picks the singular text.
            composer.emit("Text", context.resources.getQuantityString(R.plurals.review_swipes_left, state.remainingSwipes, state.remainingSwipes), null, null)
            composer.emit("Text", context.getString(R.string.review_pending, state.pendingCount), null, null)
            if (state.pendingCount > 0) {
                composer.emit("Button", context.getString(R.string.review_delete_commit, state.pendingCount), null) { onCommit.create() }
            }
            (failure.value as String?)?.let { composer.emit("Text", it, null, null) }
        }
        // Each overlay keeps its remembered values in a group of its own, as Compose's conditional content does.
        val activity = context as MainActivity
        // Activation hides the paywall without clearing it, so closing activation shows the
        // paywall again.
        if (activation.value == true) {
            // Keys 1 and 2 keep the two overlays' remembered values apart; giving both the same
            // key would mix their slots.
            composer.startRestartGroup(1)
            PremiumActivation.show(AppContent.viewModel(activity, PremiumViewModel::class.java), { activation.setValue(false) }, composer)
            composer.endRestartGroup()
        } else if (paywall.value == true && pro.value != true) {
            composer.startRestartGroup(2)
            Paywall.show(AppContent.viewModel(activity, PaywallViewModel::class.java), { paywall.setValue(false) }, { activation.setValue(true) }, composer)
            composer.endRestartGroup()
        }
    }
}
