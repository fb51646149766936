/*
 * Immutable label with an enabled flag; kind 0 prints the label in braces followed by the flag,
 * other kinds use Object.toString.
 */
package unnamed;

public final class BracedLabel {
    public final byte kind;
    public final String label;

    public final boolean enabled;

    public BracedLabel(String label, boolean enabled, byte kind) {
        this.kind = kind;
        this.label = label;
        this.enabled = enabled;
    }


    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                // For label "on" and enabled false this yields "{on}false".
                return "{" + label + '}' + enabled;
            default:
                return super.toString();
        }
    }

}
