// Stand-in for androidx.navigation's NavHostController (renamed): a back stack of route objects held in a state, so
// the composition that shows the top destination composes again when it changes.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class NavigatorState {
    public final MutableValueState backStack;

    public NavigatorState(Object startDestination) {
        backStack = new MutableValueState(List.of(startDestination));
    }

    @SuppressWarnings("unchecked")
    public List<Object> entries() {
        return (List<Object>) backStack.getValue();
    }

    public Object current() {
        List<Object> entries = entries();
        return entries.get(entries.size() - 1);
    }

    /**
     * Any route is pushed here; NavHostController throws for a route not in its graph.
     */
    public void navigate(Object route) {
        List<Object> entries = new ArrayList<>(entries());
        entries.add(route);
        backStack.setValue(List.copyOf(entries));
    }

    /** Pops the top destination; the start destination stays. */
    public boolean popBackStack() {
        List<Object> entries = entries();
        if (entries.size() <= 1) return false;
        backStack.setValue(List.copyOf(entries.subList(0, entries.size() - 1)));
        return true;
    }
}
