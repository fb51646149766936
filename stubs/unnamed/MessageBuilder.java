// Stand-in for com.google.protobuf.GeneratedMessageLite.Builder (renamed).
package unnamed;

public class MessageBuilder {
    public final LiteMessage defaultInstance;
    // The message being built; setters are called on it after copyOnWrite.
    public LiteMessage instance;

    public MessageBuilder(LiteMessage defaultInstance) {
        if (defaultInstance.isMutable()) {
            throw new IllegalArgumentException("Default instance must be immutable.");
        }
        this.defaultInstance = defaultInstance;
        this.instance = (LiteMessage) defaultInstance.dynamicMethod(LiteMessage.NEW_MUTABLE_INSTANCE);
    }

    // A built message is shared, so the next change goes to a fresh copy.
    public final void copyOnWrite() {
        if (!this.instance.isMutable()) {
            LiteMessage copy = (LiteMessage) this.defaultInstance.dynamicMethod(LiteMessage.NEW_MUTABLE_INSTANCE);
            copy.mergeFrom(this.instance);
            this.instance = copy;
        }
    }

    /**
     * No isInitialized check is made here; protobuf's build throws on a message that lacks
     * required fields.
     */
    public LiteMessage build() {
        if (this.instance.isMutable()) {
            this.instance.makeImmutable();
        }
        return this.instance;
    }
}
