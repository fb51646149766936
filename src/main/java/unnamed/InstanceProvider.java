package unnamed;

/** Provides one dependency (the component's providers and ServiceFactory3 implement it). */
public interface InstanceProvider {
    Object get();
}
