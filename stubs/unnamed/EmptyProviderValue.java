// Stand-in for a renamed composition-local empty value.
package unnamed;

public final class EmptyProviderValue {
    public static final EmptyProviderValue INSTANCE = new EmptyProviderValue();
}
