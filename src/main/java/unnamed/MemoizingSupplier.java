/*
 * Caches the first result of the wrapped Supplier and returns it on every later get call.
 * Double-checked locking on a private lock object, together with the volatile initialized flag,
 * makes concurrent first calls run the delegate only once.
 */
package unnamed;

import java.io.Serializable;

public final class MemoizingSupplier implements Supplier, Serializable {
	public final Supplier delegate;
	public transient volatile boolean initialized;
	public transient Object value;
	public transient Object lock;

	public MemoizingSupplier(final Supplier delegate) {
		this.lock = new Object();
		delegate.getClass();
		this.delegate = delegate;
	}

	@Override
	public final Object get() {
		// Double-checked locking so the delegate is queried only once.
		if (!this.initialized) {
			final Object lock = this.lock;
			synchronized (lock) {
				if (!this.initialized) {
					final Object value = this.delegate.get();
					this.value = value;
					// The flag is volatile and written after value, so a thread that sees true in
					// the unlocked check also sees the stored value.
					this.initialized = true;
					return value;
				}
			}
		}
		return this.value;
	}

	// The lock is not serialized, so a deserialized instance gets a fresh one.
	private void readObject(final java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
		in.defaultReadObject();
		this.lock = new Object();
	}

	@Override
	public final String toString() {
		return new StringBuilder("Suppliers.memoize(").append(this.initialized ? (Object) ("<supplier that returned " + this.value + ">") : (Object) this.delegate).append(")").toString();
	}
}
