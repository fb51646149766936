// Stand-in for com.google.firebase.components.ComponentContainer (renamed): what a component factory asks for its
// dependencies; ModalTask's case 0 also finds a tagged counter on it.
package unnamed;

public abstract class Session {
    public final Counter counter = new Counter();

    public abstract Object getInstance(QualifiedKey key);
}
