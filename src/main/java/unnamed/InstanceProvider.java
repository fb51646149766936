package unnamed;

/** Provides one dependency (the component's providers and SwitchingProvider implement it). */
public interface InstanceProvider {
    /**
     * Returns Object, so each caller casts to the type it expects.
     */
    Object get();
}
