// Stand-in for Compose's State (renamed) under the language picker's name; ValueState is this same State.
package unnamed;

public interface PlanState {
    Object getValue();
}
