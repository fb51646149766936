package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The paywall as it shows: the plans (or that they failed), the chosen one, and a purchase under way. */
data class PaywallUiState(
    @JvmField val loading: Boolean = true,
    @JvmField val loadFailed: Boolean = false,
    @JvmField val plans: List<PlanItem> = emptyList(),
    @JvmField val selectedIndex: Int = 0,
    @JvmField val purchasing: Boolean = false,
)

/** The paywall's model: the web plans, the checkout page for the chosen one, and restoring a web subscription. */
class PaywallViewModel(private val planProvider: PaywallPlanProvider, private val proStatus: ProStatusManager) : ViewModel() {
    @JvmField val uiState: MutableStateFlow<PaywallUiState>

    /**
     * The plans are built before the first state, so it starts with loading false. indexOfFirst
     * gives -1 when no plan is highlighted, and maxOf turns that into 0, the first plan; an empty
     * list also gives 0.
     */
    init {
        val plans = planProvider.buildPlanItems()
        // The popular plan (the year) is chosen first.
        uiState = MutableStateFlow(PaywallUiState(loading = false, plans = plans, selectedIndex = maxOf(0, plans.indexOfFirst { it.highlighted })))
    }

    fun selectPlan(index: Int) {
        uiState.update { it.copy(selectedIndex = index) }
    }

    /** Opens the checkout page for the chosen plan; the page stays the browser's, the paywall stays open. */
    fun purchaseSelectedPlan() {
        // The plan is taken from the state read before purchasing is set, so a selection change
        // during the call does not change which checkout opens.
        val state = uiState.value
        uiState.value = state.copy(purchasing = true)
        try {
            planProvider.openCheckout(state.plans[state.selectedIndex].planId)
        } catch (e: Exception) {
            // Opening the page always ends in CheckoutErrors.launched; any other error failed.
            if (e !== CheckoutErrors.launched) uiState.update { it.copy(loadFailed = true) }
        } finally {
            // Runs on success, on the launched signal and on any other error, so purchasing never
            // stays true.
            uiState.update { it.copy(purchasing = false) }
        }
    }

    /** Restore purchases: the web status is synced; an active one makes the user pro, which closes the paywall. */
    fun restore() {
        // runCatching drops any sync failure, so restore shows no error. The job belongs to
        // viewModelScope and ends when the model is cleared.
        viewModelScope.launch { runCatching { proStatus.syncProStatus() } }
    }
}

/** The paywall's restore link (kind 5). */
class ViewModelAction(private val model: PaywallViewModel, @Suppress("UNUSED_PARAMETER") kind: Byte) : ClickAction {
    override fun create(): Any {
        // Returns as soon as the sync is launched, without waiting for it.
        model.restore()
        return Unit
    }
}

/** The paywall's privacy (kind 1) and terms (kind 2) links: their pages open in the browser. */
class LinkOpener(private val context: android.content.Context, private val kind: Byte) : ClickAction {
    override fun create(): Any {
        // Every kind other than 1 opens the terms page.
        val page = if (kind.toInt() == 1) "privacy" else "terms"
        val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://payments.example/photocleaner/$page/"))
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity, which
        // Android requires.
        context.startActivity(intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
        return Unit
    }
}
