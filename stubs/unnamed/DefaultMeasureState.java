// Stand-in for a renamed Compose measure state (unidentified, ModalTask's case 6): its config's source state, or
// (DefaultValueFactory's case 1) its first item's index and offset.
package unnamed;

public final class DefaultMeasureState {
    public final Config config;

    public DefaultMeasureState(Config config) {
        this.config = config;
    }

    /** DefaultValueFactory's case 1: a state at its first item (index, offset), with no config. */
    public int index;
    public int offset;

    public DefaultMeasureState(int index, int offset) {
        this((Config) null);
        this.index = index;
        this.offset = offset;
    }

    public static final class Config {
        public final ValueState state;

        public Config(ValueState state) {
            this.state = state;
        }
    }
}
