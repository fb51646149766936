// Stand-in for com.google.protobuf.GeneratedMessageLite (renamed): the base of the lite proto messages.
package unnamed;

import java.util.Arrays;

/**
 * Each message writes and reads its own fields (there is no schema runtime here). A subclass that
 * does not override the wire methods has no fields on the wire, which is what protobuf does with
 * an empty message info such as ProtoMessage's.
 */
public abstract class LiteMessage {
    // The dynamicMethod numbers: MethodToInvoke ordinal + 1, as the generated code switches on them.
    public static final int GET_MEMOIZED_IS_INITIALIZED = 1;
    public static final int SET_MEMOIZED_IS_INITIALIZED = 2;
    public static final int BUILD_MESSAGE_INFO = 3;
    public static final int NEW_MUTABLE_INSTANCE = 4;
    public static final int NEW_BUILDER = 5;
    public static final int GET_DEFAULT_INSTANCE = 6;
    public static final int GET_PARSER = 7;

    private boolean mutable = true;

    public abstract Object dynamicMethod(int method);

    /** The dynamicMethod answers every message here gives: a fresh mutable copy, a builder, the default. */
    protected static Object standardMethod(int method, java.util.function.Supplier<LiteMessage> newInstance, LiteMessage defaultInstance) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case NEW_MUTABLE_INSTANCE:
                return newInstance.get();
            case NEW_BUILDER:
                return new MessageBuilder(defaultInstance);
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            // SET_MEMOIZED_IS_INITIALIZED, BUILD_MESSAGE_INFO and GET_PARSER throw here; generated
            // protobuf code answers every method.
            default:
                throw new UnsupportedOperationException("dynamicMethod " + method);
        }
    }

    // The shared default instance must never change, so registering freezes it. Nothing here looks
    // defaults up by class, so type is not kept.
    public static void registerDefaultInstance(Class type, LiteMessage defaultInstance) {
        defaultInstance.makeImmutable();
    }

    public final MessageBuilder createBuilder() {
        return (MessageBuilder) dynamicMethod(NEW_BUILDER);
    }

    public final boolean isMutable() {
        return this.mutable;
    }

    // Subclasses also freeze their lists and maps.
    public void makeImmutable() {
        this.mutable = false;
    }

    // Copies the set fields of other (same type) into this mutable message.
    public void mergeFrom(LiteMessage other) {
    }

    // The schema argument of the real method is not needed: each message knows its fields.
    public int getSerializedSize(Object schema) {
        return 0;
    }

    public void writeTo(CodedWriter output) {
    }

    // Reads one field whose tag was just read; returns false when the field is unknown.
    protected boolean readField(int tag, Input input) throws ProtoParseException {
        return false;
    }

    // Fills this message from its wire bytes; unknown fields are skipped.
    protected final void mergeFrom(Input input) throws ProtoParseException {
        while (!input.atEnd()) {
            int tag = input.readTag();
            if (!readField(tag, input)) {
                input.skipField(tag);
            }
        }
    }

    /** Reads wire-format values from a byte array (CodedInputStream's part). */
    public static final class Input {
        private final byte[] buffer;
        private int position;
        private final int limit;

        public Input(byte[] buffer, int offset, int length) {
            this.buffer = buffer;
            this.position = offset;
            this.limit = offset + length;
        }

        public boolean atEnd() {
            return this.position >= this.limit;
        }

        public int readTag() throws ProtoParseException {
            // At the end of input this throws; CodedInputStream.readTag returns 0 there.
            int tag = (int) readRawVarint64();
            // Field number 0 is never valid.
            if ((tag >>> 3) == 0) {
                throw new ProtoParseException("Protocol message contained an invalid tag (zero).");
            }
            return tag;
        }

        public long readRawVarint64() throws ProtoParseException {
            long result = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                byte b = readRawByte();
                result |= (long) (b & 0x7F) << shift;
                if ((b & 0x80) == 0) {
                    return result;
                }
            }
            throw new ProtoParseException("CodedInputStream encountered a malformed varint.");
        }

        public int readRawLittleEndian32() throws ProtoParseException {
            int result = 0;
            for (int i = 0; i < 4; i++) {
                result |= (readRawByte() & 0xFF) << (8 * i);
            }
            return result;
        }

        public long readRawLittleEndian64() throws ProtoParseException {
            long result = 0;
            for (int i = 0; i < 8; i++) {
                result |= (long) (readRawByte() & 0xFF) << (8 * i);
            }
            return result;
        }

        public byte[] readBytes() throws ProtoParseException {
            long length = readRawVarint64();
            // A negative length gives the truncated error here; CodedInputStream reports a
            // negative size instead.
            if (length < 0 || length > this.limit - this.position) {
                throw truncated();
            }
            int start = this.position;
            this.position += (int) length;
            return Arrays.copyOfRange(this.buffer, start, this.position);
        }

        public void skipField(int tag) throws ProtoParseException {
            switch (tag & 7) {
                case CodedWriter.WIRETYPE_VARINT -> readRawVarint64();
                case CodedWriter.WIRETYPE_FIXED64 -> readRawLittleEndian64();
                case CodedWriter.WIRETYPE_LENGTH_DELIMITED -> readBytes();
                case CodedWriter.WIRETYPE_START_GROUP -> {
                    int end = ((tag >>> 3) << 3) | CodedWriter.WIRETYPE_END_GROUP;
                    while (true) {
                        int inner = readTag();
                        if (inner == end) {
                            break;
                        }
                        skipField(inner);
                    }
                }
                case CodedWriter.WIRETYPE_FIXED32 -> readRawLittleEndian32();
                // An end-group tag (type 4) lands here too; CodedInputStream.skipField returns
                // false for it instead of throwing.
                default -> throw new ProtoParseException("Protocol message tag had invalid wire type.");
            }
        }

        private byte readRawByte() throws ProtoParseException {
            if (this.position >= this.limit) {
                throw truncated();
            }
            return this.buffer[this.position++];
        }

        private static ProtoParseException truncated() {
            return new ProtoParseException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        }
    }
}
