// Stand-in for Compose runtime's mutableStateOf and MutableState under ToggleState's names: MutableValueState is the one state.
package unnamed

/** MutableState under ToggleState's name; MutableValueState implements it. */
interface StateValue : MutableState

object MutableStates {
    /** mutableStateOf(value) */
    @JvmStatic
    fun of(value: Any?): StateValue = MutableValueState(value)
}
