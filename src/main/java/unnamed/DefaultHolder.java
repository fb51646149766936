/*
 * Holds one shared ConfiguredValue built from Callbacks.DEFAULT with flag byte 0.
 */
package unnamed;

public final class DefaultHolder {
    
    public static final ConfiguredValue DEFAULT = new ConfiguredValue(Callbacks.DEFAULT, (byte)0);
}
