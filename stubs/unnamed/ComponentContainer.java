// Stand-in for com.google.firebase.components.ComponentContainer (renamed): what a component factory asks for its
// dependencies; ModalTask's case 0 also finds a tagged counter on it. ObjectProvider is the same container.
package unnamed;

public abstract class ComponentContainer implements ObjectProvider {
    public final Counter counter = new Counter();

    public Object getInstance(QualifiedKey key) {
        return getObject(key);
    }
}
