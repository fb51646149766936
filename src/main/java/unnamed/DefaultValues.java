package unnamed;

/**
 * Holds a constant default value of 0; the static block also runs PackedConstraints.create once when the class loads.
 */
public abstract class DefaultValues {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        PackedConstraints.create(0, 0, 0, 0, 5);
    }
}
