// Stand-in for Compose's MutableState (renamed): a state that is also written; MutableValueState is the implementation.
package unnamed;

public interface MutableState extends ValueState {
    void setValue(Object value);
}
