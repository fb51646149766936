// Stand-in for Compose's MutableState (renamed, the paywall's name): a written state; MutableValueState implements it.
package unnamed;

public interface MutablePlanState extends MutableState {
}
