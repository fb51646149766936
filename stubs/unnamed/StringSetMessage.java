// Stand-in for androidx.datastore.preferences.PreferencesProto.StringSet (renamed): repeated string strings = 1.
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.RandomAccess;
import java.nio.charset.StandardCharsets;

public final class StringSetMessage extends LiteMessage {
    private static final StringSetMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new StringSetMessage();
        LiteMessage.registerDefaultInstance(StringSetMessage.class, DEFAULT_INSTANCE);
    }

    private StringList strings = new StringList();

    public static StringSetMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public ProtoList getStrings() {
        return this.strings;
    }

    public void addAllStrings(Iterable values) {
        ensureStringsMutable();
        for (Object value : values) {
            // Proto lists hold no nulls.
            if (value == null) {
                // In this stub, a null leaves the strings added before it in place and the index
                // counts the whole list. In protobuf-lite, addAll removes the strings that call
                // already added and counts the index from the first value of the call.
                throw new NullPointerException("Element at index " + this.strings.size() + " is null.");
            }
            this.strings.add((String) value);
        }
    }

    private void ensureStringsMutable() {
        if (this.strings.frozen) {
            StringList copy = new StringList();
            copy.addAll(this.strings);
            this.strings = copy;
        }
    }

    @Override
    public Object dynamicMethod(int method) {
        return standardMethod(method, StringSetMessage::new, DEFAULT_INSTANCE);
    }

    @Override
    public void makeImmutable() {
        super.makeImmutable();
        this.strings.frozen = true;
    }

    @Override
    public void mergeFrom(LiteMessage other) {
        addAllStrings(((StringSetMessage) other).strings);
    }

    @Override
    public int getSerializedSize(Object schema) {
        int size = 0;
        for (Object value : this.strings) {
            size += CodedWriter.computeTagSize(1) + CodedWriter.computeStringSizeNoTag((String) value);
        }
        return size;
    }

    @Override
    public void writeTo(CodedWriter output) {
        for (Object value : this.strings) {
            output.writeTag(1, CodedWriter.WIRETYPE_LENGTH_DELIMITED);
            output.writeStringNoTag((String) value);
        }
    }

    @Override
    protected boolean readField(int tag, Input input) throws ProtoParseException {
        if (tag != (1 << 3 | CodedWriter.WIRETYPE_LENGTH_DELIMITED)) {
            return false;
        }
        ensureStringsMutable();
        this.strings.add(new String(input.readBytes(), StandardCharsets.UTF_8));
        return true;
    }

    static StringSetMessage parseFrom(byte[] bytes) throws ProtoParseException {
        StringSetMessage message = new StringSetMessage();
        message.mergeFrom(new Input(bytes, 0, bytes.length));
        return message;
    }

    /** The strings field: a list that refuses changes once its message is built. */
    static final class StringList extends AbstractList<String> implements ProtoList<String>, RandomAccess {
        private final ArrayList<String> items = new ArrayList<>();
        boolean frozen;

        @Override
        public String get(int index) {
            return this.items.get(index);
        }

        @Override
        public int size() {
            return this.items.size();
        }

        // AbstractList sends every other change through these three.
        @Override
        public String set(int index, String value) {
            checkMutable();
            return this.items.set(index, value);
        }

        @Override
        public void add(int index, String value) {
            checkMutable();
            this.items.add(index, value);
            this.modCount++;
        }

        @Override
        public String remove(int index) {
            checkMutable();
            this.modCount++;
            return this.items.remove(index);
        }

        private void checkMutable() {
            if (this.frozen) {
                throw new UnsupportedOperationException();
            }
        }
    }
}
