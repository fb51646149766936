// Stand-in for com.google.firebase.components.ComponentFactory (renamed): builds a component from its container.
package unnamed;

public interface ComponentFactory {
    Object createComponent(ComponentContainer container);
}
