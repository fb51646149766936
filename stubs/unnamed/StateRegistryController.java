// Stands in for androidx.savedstate.SavedStateRegistryController (the activity's holder of its SavedStateRegistry).
package unnamed;

/** Holds the activity's registry; BaseActivity drives its restore and save. */
public final class StateRegistryController {
    public final StateRegistry registry = new StateRegistry();
}
