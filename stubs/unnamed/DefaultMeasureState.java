// Stand-in for a renamed Compose measure state (unidentified, ModalTask's case 6): its config's source state.
package unnamed;

public final class DefaultMeasureState {
    public final Config config;

    public DefaultMeasureState(Config config) {
        this.config = config;
    }

    public static final class Config {
        public final ValueState state;

        public Config(ValueState state) {
            this.state = state;
        }
    }
}
