/*
 * Holds two mutable states: enabled starts at the constructor's value, while defaultValue always
 * starts false whatever that argument is.
 */
package unnamed;

public final class ToggleState implements StateHolder {

    public ToggleState(boolean initialValue) {
        enabled = MutableStates.of(initialValue);
        defaultValue = MutableStates.of(Boolean.FALSE);
    }
    // -- State -----------------------------------------------------------------------------------
    public final StateValue enabled;
    public final StateValue defaultValue;
}
