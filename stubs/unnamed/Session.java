// Stand-in for com.google.firebase.components.ComponentContainer (renamed): what a component factory asks for its dependencies.
package unnamed;

public interface Session {
    Object getInstance(QualifiedKey key);
}
