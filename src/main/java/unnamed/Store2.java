package unnamed;

/** The settings store under the name the launch code and the receivers use (AppSettingsStore). */
public final class Store2 extends AppSettingsStore {
    public Store2(AppPreferences store) {
        super(store);
    }
}
