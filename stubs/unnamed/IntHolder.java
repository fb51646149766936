// Stand-in for Compose's int holder (renamed): a mutable int.
package unnamed;

public final class IntHolder {
    public int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
