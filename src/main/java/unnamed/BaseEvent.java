package unnamed;

import java.util.Map;

/** An analytics event: its name and parameters. */
public class BaseEvent {
    public final String name;
    public final Map<String, ?> params;

    /**
     * The params map is stored as given, without copying it.
     */
    public BaseEvent(String name, Map<String, ?> params) {
        this.name = name;
        this.params = params;
    }
}
