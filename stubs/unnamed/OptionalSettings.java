// Stand-in for a renamed 15-field defaults object (Material typography) built with a default mask.
package unnamed;

public final class OptionalSettings {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int defaultsMask;

    public OptionalSettings(Object first, Object second, Object third, Object fourth, int defaultsMask) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.defaultsMask = defaultsMask;
    }
}
