package unnamed;

/** Made directly by NixoApplication; nothing reads it beyond its presence check. */
public final class StoreSdk {
    public final byte kind;

    /**
     * Keeps the kind byte it was made with; the class holds no other state.
     */
    public StoreSdk(byte kind) {
        this.kind = kind;
    }
}
