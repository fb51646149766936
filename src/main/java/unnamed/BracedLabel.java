package unnamed;

public final class BracedLabel {
    public final byte kind;
    public final String label;

    public final boolean enabled;

    public BracedLabel(String str, boolean z, byte b) {
        this.kind = b;
        this.label = str;
        this.enabled = z;
    }


    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "{" + label + '}' + enabled;
            default:
                return super.toString();
        }
    }

}
