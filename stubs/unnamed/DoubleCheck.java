// Stand-in for dagger.internal.DoubleCheck: a provider that builds its instance once and then returns it.
package unnamed;

public final class DoubleCheck implements InstanceProvider {
    private InstanceProvider delegate;
    private volatile Object instance;

    public DoubleCheck(InstanceProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        // A null result is not kept here, unlike Dagger, which caches any value once built.
        if (instance == null) {
            synchronized (this) {
                if (instance == null) {
                    instance = delegate.get();
                    delegate = null;
                }
            }
        }
        return instance;
    }
}
