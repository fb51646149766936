// Stand-in for androidx.datastore.preferences.PreferencesProto.Value (renamed): a oneof of the preference types.
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Field numbers are the value case numbers: 1 boolean, 2 float, 3 int32, 4 int64, 5 string,
 * 6 StringSet, 7 double, 8 bytes. Only the set one is on the wire.
 */
public final class PreferenceValueMessage extends LiteMessage {
    private static final PreferenceValueMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new PreferenceValueMessage();
        LiteMessage.registerDefaultInstance(PreferenceValueMessage.class, DEFAULT_INSTANCE);
    }

    // 0 while no value is set.
    private int valueCase;
    private Object value;

    public static PreferenceValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public int getValueCaseNumber() {
        return this.valueCase;
    }

    public boolean getBooleanValue() {
        return this.valueCase == 1 ? (Boolean) this.value : false;
    }

    public float getFloatValue() {
        return this.valueCase == 2 ? (Float) this.value : 0.0F;
    }

    public int getIntValue() {
        return this.valueCase == 3 ? (Integer) this.value : 0;
    }

    public long getLongValue() {
        return this.valueCase == 4 ? (Long) this.value : 0L;
    }

    public String getStringValue() {
        return this.valueCase == 5 ? (String) this.value : "";
    }

    public StringSetMessage getStringSetValue() {
        return this.valueCase == 6 ? (StringSetMessage) this.value : StringSetMessage.getDefaultInstance();
    }

    public double getDoubleValue() {
        return this.valueCase == 7 ? (Double) this.value : 0.0;
    }

    public ByteBlock getBytesValue() {
        return this.valueCase == 8 ? (ByteBlock) this.value : ByteBlock.EMPTY;
    }

    /**
     * The setters here are public on the message itself. In generated protobuf-lite messages they
     * are private and reached only through the Builder.
     */
    public void setBooleanValue(boolean v) {
        set(1, v);
    }

    public void setFloatValue(float v) {
        set(2, v);
    }

    public void setIntValue(int v) {
        set(3, v);
    }

    public void setLongValue(long v) {
        set(4, v);
    }

    public void setStringValue(String v) {
        set(5, v);
    }

    public void setStringSetValue(StringSetMessage v) {
        set(6, v);
    }

    public void setDoubleValue(double v) {
        set(7, v);
    }

    public void setBytesValue(ByteBlock v) {
        set(8, v);
    }

    private void set(int newCase, Object newValue) {
        newValue.getClass();
        this.valueCase = newCase;
        this.value = newValue;
    }

    @Override
    public Object dynamicMethod(int method) {
        return standardMethod(method, PreferenceValueMessage::new, DEFAULT_INSTANCE);
    }

    @Override
    public void makeImmutable() {
        super.makeImmutable();
        if (this.valueCase == 6) {
            ((StringSetMessage) this.value).makeImmutable();
        }
    }

    @Override
    public void mergeFrom(LiteMessage other) {
        PreferenceValueMessage source = (PreferenceValueMessage) other;
        // When both messages hold case 6, the source's StringSet replaces this one. Protobuf-lite
        // instead merges the two sets when both hold the same message-typed oneof case.
        if (source.valueCase != 0) {
            set(source.valueCase, source.value);
        }
    }

    @Override
    public int getSerializedSize(Object schema) {
        if (this.valueCase == 0) {
            return 0;
        }
        return CodedWriter.computeTagSize(this.valueCase) + switch (this.valueCase) {
            case 1 -> 1;
            case 2 -> 4;
            case 3 -> CodedWriter.computeInt32SizeNoTag((Integer) this.value);
            case 4 -> CodedWriter.computeUInt64SizeNoTag((Long) this.value);
            case 5 -> CodedWriter.computeStringSizeNoTag((String) this.value);
            case 6 -> CodedWriter.computeMessageSizeNoTag((StringSetMessage) this.value);
            case 7 -> 8;
            default -> CodedWriter.computeByteArraySizeNoTag(bytesOf((ByteBlock) this.value));
        };
    }

    @Override
    public void writeTo(CodedWriter output) {
        switch (this.valueCase) {
            case 0 -> {
            }
            case 1 -> {
                output.writeTag(1, CodedWriter.WIRETYPE_VARINT);
                output.writeUInt64NoTag((Boolean) this.value ? 1 : 0);
            }
            case 2 -> {
                output.writeTag(2, CodedWriter.WIRETYPE_FIXED32);
                output.writeFixed32NoTag(Float.floatToRawIntBits((Float) this.value));
            }
            case 3 -> {
                output.writeTag(3, CodedWriter.WIRETYPE_VARINT);
                output.writeInt32NoTag((Integer) this.value);
            }
            case 4 -> {
                output.writeTag(4, CodedWriter.WIRETYPE_VARINT);
                output.writeUInt64NoTag((Long) this.value);
            }
            case 5 -> {
                output.writeTag(5, CodedWriter.WIRETYPE_LENGTH_DELIMITED);
                output.writeStringNoTag((String) this.value);
            }
            case 6 -> {
                output.writeTag(6, CodedWriter.WIRETYPE_LENGTH_DELIMITED);
                output.writeMessageNoTag((StringSetMessage) this.value);
            }
            case 7 -> {
                output.writeTag(7, CodedWriter.WIRETYPE_FIXED64);
                output.writeFixed64NoTag(Double.doubleToRawLongBits((Double) this.value));
            }
            default -> {
                output.writeTag(8, CodedWriter.WIRETYPE_LENGTH_DELIMITED);
                output.writeByteArrayNoTag(bytesOf((ByteBlock) this.value));
            }
        }
    }

    @Override
    protected boolean readField(int tag, Input input) throws ProtoParseException {
        switch (tag) {
            case 1 << 3 | CodedWriter.WIRETYPE_VARINT -> set(1, input.readRawVarint64() != 0);
            case 2 << 3 | CodedWriter.WIRETYPE_FIXED32 -> set(2, Float.intBitsToFloat(input.readRawLittleEndian32()));
            case 3 << 3 | CodedWriter.WIRETYPE_VARINT -> set(3, (int) input.readRawVarint64());
            case 4 << 3 | CodedWriter.WIRETYPE_VARINT -> set(4, input.readRawVarint64());
            case 5 << 3 | CodedWriter.WIRETYPE_LENGTH_DELIMITED -> set(5, new String(input.readBytes(), StandardCharsets.UTF_8));
            case 6 << 3 | CodedWriter.WIRETYPE_LENGTH_DELIMITED -> {
                StringSetMessage strings = StringSetMessage.parseFrom(input.readBytes());
                // A repeated oneof message merges into the one already read.
                if (this.valueCase == 6) {
                    ((StringSetMessage) this.value).mergeFrom(strings);
                } else {
                    set(6, strings);
                }
            }
            case 7 << 3 | CodedWriter.WIRETYPE_FIXED64 -> set(7, Double.longBitsToDouble(input.readRawLittleEndian64()));
            case 8 << 3 | CodedWriter.WIRETYPE_LENGTH_DELIMITED -> {
                byte[] bytes = input.readBytes();
                set(8, ByteBlock.copyFrom(bytes, 0, bytes.length));
            }
            default -> {
                return false;
            }
        }
        return true;
    }

    static PreferenceValueMessage parseFrom(byte[] bytes) throws ProtoParseException {
        PreferenceValueMessage message = new PreferenceValueMessage();
        message.mergeFrom(new Input(bytes, 0, bytes.length));
        return message;
    }

    private static byte[] bytesOf(ByteBlock block) {
        byte[] bytes = new byte[block.size()];
        block.copyTo(bytes.length, bytes);
        return bytes;
    }
}
