package unnamed;

/**
 * An immutable keyed set of context elements.
 */
public interface ScopeContext {

    ScopeContext plus(ScopeContext obj);

    ContextElement get(ContextKey obj);

    Object fold(Emitter operation, Object initial);

    ScopeContext minusKey(ContextKey obj);
}
