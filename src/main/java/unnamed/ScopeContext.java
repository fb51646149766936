/*
 * Keyed context that can be combined with another, searched by key, folded over and stripped of a
 * key.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface ScopeContext {

    ScopeContext plus(ScopeContext obj);

    ContextElement get(ContextKey obj);

    Object fold(Function2 operation, Object initial);

    ScopeContext minusKey(ContextKey obj);
}
