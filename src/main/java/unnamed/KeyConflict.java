/*
 * Keeps a key seen twice with both of its values and builds an IllegalArgumentException that
 * reports the key with each value; the method only creates the exception and does not throw it.
 */
package unnamed;

/**
 * Ключ, встретившийся дважды, и оба его значения.
 */
public final class KeyConflict {
    public final Object key;
    public final Object firstValue;
    public final Object secondValue;

    public KeyConflict(Object key, Object firstValue, Object secondValue) {
        this.key = key;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public final IllegalArgumentException duplicateKeyException() {
        return new IllegalArgumentException("Multiple entries with same key: " + key + "=" + firstValue + " and " + key + "=" + secondValue);
    }
}
