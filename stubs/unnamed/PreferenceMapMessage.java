// Stand-in for androidx.datastore.preferences.PreferencesProto.PreferenceMap (renamed): map<string, Value> preferences = 1.
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Each map entry is one length-delimited field 1 holding key = 1 (string) and value = 2 (Value). */
public final class PreferenceMapMessage extends LiteMessage {
    private static final PreferenceMapMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new PreferenceMapMessage();
        LiteMessage.registerDefaultInstance(PreferenceMapMessage.class, DEFAULT_INSTANCE);
    }

    private LinkedHashMap<String, PreferenceValueMessage> preferences = new LinkedHashMap<>();
    // Set once the message is built; the next change then goes to a copy of the map.
    private boolean mapFrozen;

    public static MessageBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static PreferenceMapMessage parseFrom(InputStream input) throws IOException {
        byte[] bytes = input.readAllBytes();
        PreferenceMapMessage message = new PreferenceMapMessage();
        message.mergeFrom(new Input(bytes, 0, bytes.length));
        message.makeImmutable();
        return message;
    }

    public Map getPreferencesMap() {
        return Collections.unmodifiableMap(this.preferences);
    }

    public Map getMutableMap() {
        if (this.mapFrozen) {
            this.preferences = new LinkedHashMap<>(this.preferences);
            this.mapFrozen = false;
        }
        return this.preferences;
    }

    @Override
    public Object dynamicMethod(int method) {
        return standardMethod(method, PreferenceMapMessage::new, DEFAULT_INSTANCE);
    }

    @Override
    public void makeImmutable() {
        super.makeImmutable();
        this.mapFrozen = true;
    }

    @Override
    public void mergeFrom(LiteMessage other) {
        getMutableMap().putAll(((PreferenceMapMessage) other).preferences);
    }

    @Override
    public int getSerializedSize(Object schema) {
        // This stub works the size out again on every call and ignores the schema argument, while
        // protobuf-lite keeps the size of an immutable message once it has computed it.
        int size = 0;
        for (Map.Entry<String, PreferenceValueMessage> entry : this.preferences.entrySet()) {
            int entrySize = entrySize(entry.getKey(), entry.getValue());
            size += CodedWriter.computeTagSize(1) + CodedWriter.computeUInt32SizeNoTag(entrySize) + entrySize;
        }
        return size;
    }

    @Override
    public void writeTo(CodedWriter output) {
        for (Map.Entry<String, PreferenceValueMessage> entry : this.preferences.entrySet()) {
            output.writeTag(1, CodedWriter.WIRETYPE_LENGTH_DELIMITED);
            output.writeUInt32NoTag(entrySize(entry.getKey(), entry.getValue()));
            output.writeTag(1, CodedWriter.WIRETYPE_LENGTH_DELIMITED);
            output.writeStringNoTag(entry.getKey());
            output.writeTag(2, CodedWriter.WIRETYPE_LENGTH_DELIMITED);
            output.writeMessageNoTag(entry.getValue());
        }
    }

    @Override
    protected boolean readField(int tag, Input input) throws ProtoParseException {
        if (tag != (1 << 3 | CodedWriter.WIRETYPE_LENGTH_DELIMITED)) {
            return false;
        }
        byte[] entryBytes = input.readBytes();
        Input entry = new Input(entryBytes, 0, entryBytes.length);
        // A missing key or value takes its default, as for any map entry.
        String key = "";
        PreferenceValueMessage value = PreferenceValueMessage.getDefaultInstance();
        while (!entry.atEnd()) {
            int entryTag = entry.readTag();
            if (entryTag == (1 << 3 | CodedWriter.WIRETYPE_LENGTH_DELIMITED)) {
                key = new String(entry.readBytes(), StandardCharsets.UTF_8);
            } else if (entryTag == (2 << 3 | CodedWriter.WIRETYPE_LENGTH_DELIMITED)) {
                value = PreferenceValueMessage.parseFrom(entry.readBytes());
            } else {
                entry.skipField(entryTag);
            }
        }
        value.makeImmutable();
        getMutableMap().put(key, value);
        return true;
    }

    private static int entrySize(String key, PreferenceValueMessage value) {
        return CodedWriter.computeTagSize(1) + CodedWriter.computeStringSizeNoTag(key)
                + CodedWriter.computeTagSize(2) + CodedWriter.computeMessageSizeNoTag(value);
    }
}
