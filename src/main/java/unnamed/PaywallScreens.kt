package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import photo.organizer.tem.R

/**
 * The premium activation screen, opened from the paywall's activation-code link: the code field,
 * Activate (ModalTask case 14), the premium model's messages and status, and copying the support
 * email (ModalTask case 13).
 */
object PremiumActivation {
    @JvmStatic
    fun show(model: PremiumViewModel, onClose: () -> Unit, composer: UiComposer) {
        val context = composer.host.context
        // Assumes the host context is a LifecycleOwner; otherwise the cast throws.
        val scope = (context as LifecycleOwner).lifecycleScope
        val ui = composer.collectAsState(model.state)
        val code = composer.remember { MutableValueState("") }
        val copied = composer.remember { MutableValueState(null) }
        // Remembered, so the click actions keep their scope and state across recompositions.
        val onActivate = composer.remember { ModalTask(scope, model, code, 14.toByte()) }
        val onCopy = composer.remember { ModalTask(context, model.supportEmail, copied, 13.toByte()) }
        // The state is refreshed when the screen opens (StateRetryJob kind 0).
        composer.remember { Launcher.launch(scope, null, StateRetryJob(model, null, 0.toByte()), 3) }
        val state = ui.value as PremiumUiState
        composer.emitGroup("PremiumActivation", null) {
            composer.emitField(context.getString(R.string.premium_code_label), code.value as String) { code.setValue(it) }
            composer.emit("Button", context.getString(R.string.premium_activate), null) {
                onActivate.create()
                // A finished activation never stays "in progress" (StateRetryJob kind 1).
                Launcher.launch(scope, null, StateRetryJob(model, null, 1.toByte()), 3)
            }
            (state.activation as? ActivationState.Failed)?.let { composer.emit("Text", it.message, null, null) }
            if (state.status.active) composer.emit("Text", context.getString(R.string.premium_active), null, null)
            state.planText?.let { composer.emit("Text", it, null, null) }
            state.nextCharge?.let { composer.emit("Text", it, null, null) }
            composer.emit("Button", context.getString(R.string.premium_copy_email, model.supportEmail), null) { onCopy.create() }
            // An identity check: the notice shows only while copied holds the Labels object
            // itself.
            if (copied.value === Labels) composer.emit("Text", context.getString(R.string.premium_email_copied), null, null)
            composer.emit("Button", context.getString(R.string.premium_back), null) { onClose() }
        }
    }
}

/**
 * The paywall as a modal sheet over the review: the sheet (shown and hidden through
 * PaywallPurchaseContinuation) holds PaywallScreen, the BoxWithConstraints content, given the
 * screen's density and size.
 */
object Paywall {
    @JvmStatic
    fun show(model: PaywallViewModel, onDismiss: () -> Unit, onActivationCode: () -> Unit, composer: UiComposer) {
        val context = composer.host.context
        val scope = (context as LifecycleOwner).lifecycleScope
        val state = composer.collectAsState(model.uiState)
        // Created once, and kind 0 is launched with it. Closing later launches kind 3 on this same
        // panel.
        val sheet = composer.remember { Panel().also { scope.launch(block = PaywallPurchaseContinuation(it, null, 0.toByte())) } }
        val content = composer.remember {
            val close = ClickAction {
                // Hiding is launched, not awaited, so onDismiss runs right away.
                scope.launch(block = PaywallPurchaseContinuation(sheet, null, 3.toByte()))
                onDismiss()
            }
            PaywallScreen(PaywallColors(), close, model, state, context, ClickAction { onActivationCode() })
        }
        val metrics = context.resources.displayMetrics
        composer.emitGroup("ModalBottomSheet", null) {
            // The width goes in the high 32 bits and the height in the low 32, as PagerContent
            // reads them. For example, 1080 x 2400 packs as (1080 shl 32) or 2400.
            content.invoke(ConstraintsScope(FixedDensity(metrics.density, 1f), (metrics.widthPixels.toLong() shl 32) or metrics.heightPixels.toLong()), composer, 0)
        }
    }
}
