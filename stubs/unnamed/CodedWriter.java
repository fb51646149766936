// Stand-in for com.google.protobuf.CodedOutputStream (renamed): a buffered protobuf wire-format writer.
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.logging.Logger;

public final class CodedWriter {
    public static final Logger logger = Logger.getLogger(CodedWriter.class.getName());

    public static final int WIRETYPE_VARINT = 0;
    public static final int WIRETYPE_FIXED64 = 1;
    public static final int WIRETYPE_LENGTH_DELIMITED = 2;
    public static final int WIRETYPE_START_GROUP = 3;
    public static final int WIRETYPE_END_GROUP = 4;
    public static final int WIRETYPE_FIXED32 = 5;

    private final OutputStream out;
    private final byte[] buffer;
    // Bytes in the buffer not yet handed to the stream.
    public int position;

    public CodedWriter(OutputStream out, int bufferSize) {
        if (bufferSize < 0) {
            throw new IllegalArgumentException("bufferSize must be >= 0");
        }
        this.out = out;
        // Room for two maximal varints even when the message is empty, as protobuf does.
        this.buffer = new byte[Math.max(bufferSize, 20)];
    }

    public void writeTag(int fieldNumber, int wireType) {
        writeUInt32NoTag((fieldNumber << 3) | wireType);
    }

    public void writeUInt32NoTag(int value) {
        writeUInt64NoTag(value & 0xFFFFFFFFL);
    }

    public void writeUInt64NoTag(long value) {
        while ((value & ~0x7FL) != 0) {
            writeByte((byte) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        writeByte((byte) value);
    }

    // Negative int32 values take ten bytes, sign-extended like int64.
    public void writeInt32NoTag(int value) {
        writeUInt64NoTag(value);
    }

    public void writeFixed32NoTag(int value) {
        for (int i = 0; i < 4; i++) {
            writeByte((byte) (value >>> (8 * i)));
        }
    }

    public void writeFixed64NoTag(long value) {
        for (int i = 0; i < 8; i++) {
            writeByte((byte) (value >>> (8 * i)));
        }
    }

    public void writeByteArrayNoTag(byte[] value) {
        writeUInt32NoTag(value.length);
        for (byte b : value) {
            writeByte(b);
        }
    }

    public void writeStringNoTag(String value) {
        writeByteArrayNoTag(value.getBytes(StandardCharsets.UTF_8));
    }

    // A nested message: its length, then its fields.
    public void writeMessageNoTag(LiteMessage value) {
        writeUInt32NoTag(value.getSerializedSize(null));
        value.writeTo(this);
    }

    // Hands the buffered bytes to the stream (the stream itself is not flushed). IOException
    // passes through undeclared, as the Kotlin caller sees it.
    public void flush() {
        try {
            this.out.write(this.buffer, 0, this.position);
            this.position = 0;
        } catch (IOException e) {
            throw CodedWriter.<RuntimeException>sneakyThrow(e);
        }
    }

    /**
     * When the buffer is full, its bytes go to the stream before the next byte is stored, as in
     * protobuf's stream writer. Any IOException escapes undeclared, here and in every write method
     * that reaches this one, whereas protobuf's write methods declare IOException.
     */
    private void writeByte(byte b) {
        if (this.position == this.buffer.length) {
            try {
                this.out.write(this.buffer, 0, this.position);
            } catch (IOException e) {
                throw CodedWriter.<RuntimeException>sneakyThrow(e);
            }
            this.position = 0;
        }
        this.buffer[this.position++] = b;
    }

    public static int computeTagSize(int fieldNumber) {
        return computeUInt64SizeNoTag((fieldNumber << 3) & 0xFFFFFFFFL);
    }

    public static int computeUInt32SizeNoTag(int value) {
        return computeUInt64SizeNoTag(value & 0xFFFFFFFFL);
    }

    public static int computeInt32SizeNoTag(int value) {
        return computeUInt64SizeNoTag(value);
    }

    public static int computeUInt64SizeNoTag(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            size++;
            value >>>= 7;
        }
        return size;
    }

    public static int computeByteArraySizeNoTag(byte[] value) {
        return computeUInt32SizeNoTag(value.length) + value.length;
    }

    public static int computeStringSizeNoTag(String value) {
        return computeByteArraySizeNoTag(value.getBytes(StandardCharsets.UTF_8));
    }

    public static int computeMessageSizeNoTag(LiteMessage value) {
        int size = value.getSerializedSize(null);
        return computeUInt32SizeNoTag(size) + size;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
