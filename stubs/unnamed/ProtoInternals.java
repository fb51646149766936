// Stand-in for com.google.protobuf.Internal (renamed): the shared empty byte array.
package unnamed;

public final class ProtoInternals {
    public static final byte[] EMPTY_BYTES = new byte[0];
}
