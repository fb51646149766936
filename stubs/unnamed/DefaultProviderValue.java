// Stand-in for a renamed composition-local default value.
package unnamed;

public final class DefaultProviderValue {
    public static final DefaultProviderValue INSTANCE = new DefaultProviderValue();
}
