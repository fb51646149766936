// Stand-in for Compose runtime's effects and int state (renamed): LaunchedEffect, rememberCoroutineScope, rememberUpdatedState, rememberComposableLambda and mutableIntStateOf on the composer stand-in, the runtime's MutableState as a view of its state, and the other names the onboarding code gives Animatable and its spec.
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

typealias AnimatedValue = FloatAnimationSpec
typealias MotionSpec = AnimationSpec<Float>

/** mutableIntStateOf: Compose's MutableIntState kept in the one state class, so reads and writes act as any state's. */
class IntValueState(value: Int) : MutableIntState {
    private val state = MutableValueState(value)

    override var intValue: Int
        get() = state.value as Int
        set(value) = state.setValue(value)

    override fun component1() = intValue

    override fun component2(): (Int) -> Unit = { intValue = it }
}

/** The runtime's MutableState (for the files that name that interface) as a view of one state of the stand-in. */
class StateView<T>(private val state: MutableValueState) : MutableState<T> {
    @Suppress("UNCHECKED_CAST")
    override var value: T
        get() = state.value as T
        set(value) = state.setValue(value)

    override fun component1() = value

    override fun component2(): (T) -> Unit = { value = it }
}

private class LaunchedJob(val key: Any?, val job: Job)

object Effects {
    /** The coroutine scope of the activity hosting the composition (on the main thread). */
    @JvmStatic
    fun rememberScope(composer: UiComposer): CoroutineScope = (composer.host.context as LifecycleOwner).lifecycleScope

    /**
     * LaunchedEffect(key, block): the block is posted to the main thread (after this composition) when this
     * position first composes, and again, the running one cancelled, when the key changes.
     */
    @JvmStatic
    fun launched(block: suspend CoroutineScope.() -> Unit, composer: UiComposer, key: Any?) {
        // Unlike LaunchedEffect, the job runs in the activity's lifecycleScope. Only a new key
        // cancels it; leaving the composition never does.
        val running = composer.rememberedValue()
        if (running is LaunchedJob && running.key == key) return
        (running as? LaunchedJob)?.job?.cancel()
        composer.updateRememberedValue(LaunchedJob(key, rememberScope(composer).launch(Dispatchers.Main, block = block)))
    }

    /** rememberUpdatedState(value): one state at this position that always holds the latest value. */
    @JvmStatic
    fun updatedState(value: Any?, composer: UiComposer): MutableValueState =
        composer.remember { MutableValueState(value) }.also { it.setValue(value) }
}

object ComposableLambdas {
    /** rememberComposableLambda(key, block): the stand-in composes the block as it is. */
    @JvmStatic
    fun <T> remember(key: Int, block: T, composer: UiComposer): T = block
}
