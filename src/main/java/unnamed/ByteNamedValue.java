/*
 * Pairs a name with a byte value, passing both to NamedValueBase.
 */
package unnamed;

public final class ByteNamedValue extends NamedValueBase {

    public ByteNamedValue(final String name, final byte value) {
        super(name, value);
    }
}
