// Stand-in for com.google.protobuf.ByteString (renamed): an immutable run of bytes.
package unnamed;

import java.util.Arrays;

public final class ByteBlock {
    public static final ByteBlock EMPTY = new ByteBlock(ProtoInternals.EMPTY_BYTES);

    private final byte[] bytes;

    private ByteBlock(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteBlock copyFrom(byte[] source, int offset, int length) {
        // A range past the end is padded with zeros, whereas ByteString throws.
        return new ByteBlock(Arrays.copyOfRange(source, offset, offset + length));
    }

    public int size() {
        return this.bytes.length;
    }

    // Copies the first count bytes into the start of target.
    public void copyTo(int count, byte[] target) {
        System.arraycopy(this.bytes, 0, target, 0, count);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteBlock && Arrays.equals(this.bytes, ((ByteBlock) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.bytes);
    }
}
