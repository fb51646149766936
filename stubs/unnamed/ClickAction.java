// Stand-in for kotlin.jvm.functions.Function0 under another renamed name (invoke is called run); the member is create.
package unnamed;

public interface ClickAction extends ProvidedValueFactory {
    default Object run() {
        return create();
    }

    // IdleEvictionTask's name for invoke.
    default Object resolve() {
        return create();
    }
}
