// Stand-in for Compose's State (renamed): a value read by composition.
package unnamed;

public interface ValueState extends PlanState {
    Object getValue();
}
