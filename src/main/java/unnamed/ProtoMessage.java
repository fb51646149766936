/*
 * Lite protocol message with an optional int size, tracked by a presence bit, and a repeated list
 * of long values. A static default instance is registered at class load. It backs newBuilder and
 * the dispatch in dynamicMethod, which returns a builder, a new instance, the default instance or
 * a lazily created parser depending on the ordinal. The values list starts as the shared empty
 * LongList and is replaced by a mutable copy before values are added to it.
 */
package unnamed;

import java.util.List;

public final class ProtoMessage extends LiteMessage {
    /**
     * Bit 0 marks that size was set, so hasSize can tell an explicit zero from an unset field.
     */
    private int bitField0;
    private int size;
    private ProtoList values;
    private static final ProtoMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;


    static {
        ProtoMessage protoMessage = new ProtoMessage();
        DEFAULT_INSTANCE = protoMessage;
        LiteMessage.registerDefaultInstance(ProtoMessage.class, protoMessage);
    }

    public ProtoMessage() {
        this.values = LongList.EMPTY;
    }

    public static ProtoMessageBuilder newBuilder() {
        return (ProtoMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }


    @Override
    public final Object dynamicMethod(int i) {
        // Ordinals are one less than i: 0 yields the byte 1, 2 the message info, 3 a new instance,
        // 4 a builder, 5 the default instance and 6 the parser; any other value ends in the throw.
        int ordinal = i - 1;
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal == 6) {
                                // Double-checked locking on the class: the volatile PARSER lets
                                // the unsynchronized first read see a fully built parser, and the
                                // second check inside the lock stops two threads from each
                                // creating one.
                                MessageParser parser = PARSER;
                                if (parser == null) {
                                    synchronized (ProtoMessage.class) {
                                        parser = PARSER;
                                        if (parser == null) {
                                            parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                                            PARSER = parser;
                                        }
                                    }
                                }
                                return parser;
                            }
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProtoMessageBuilder(DEFAULT_INSTANCE);
                }
                return new ProtoMessage();
            }
            Object[] objArr = new Object[]{"", "", ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
        }
        return Byte.valueOf((byte) 1);
    }

    public final boolean hasSize() {
        return (this.bitField0 & 1) != 0;
    }

    public final int getSize() {
        return this.size;
    }

    public final List getValuesList() {
        return this.values;
    }

    public final int getValuesCount() {
        return ((LongList) this.values).size();
    }


    public final long getValues(int i) {
        return ((LongList) this.values).getLong(i);
    }

    public final void setSize(int i) {
        this.bitField0 |= 1;
        this.size = i;
    }

    public final void addAllValues(List list) {
        ProtoList current = this.values;
        // A list that is not mutable is replaced by a mutable copy with capacity twice its count
        // before adding; with zero elements that capacity is zero.
        if (!((BaseProtoList) current).isMutable) {
            LongList longList = (LongList) current;
            this.values = longList.mutableCopyWithCapacity(longList.count + longList.count);
        }
        ProtoLists.addAll(list, this.values);
    }

}
