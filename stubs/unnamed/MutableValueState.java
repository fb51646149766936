// Stand-in for Compose's MutableState (renamed): a value whose reads during composition are recorded, and whose
// writes make every host that read it compose again.
package unnamed;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

public class MutableValueState implements MutablePlanState, StateValue {
    private Object value;
    private final Set<UiComposer> readers = new LinkedHashSet<>();

    public MutableValueState(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        UiComposer composing = UiComposer.composing;
        if (composing != null) {
            readers.add(composing);
        }
        return value;
    }

    public void setValue(Object newValue) {
        if (Objects.equals(value, newValue)) {
            return;
        }
        value = newValue;
        for (UiComposer reader : readers.toArray(new UiComposer[0])) {
            reader.invalidate();
        }
    }
}
