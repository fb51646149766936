package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Base for draw modifiers. Invalidating hands this modifier to its node handler.
 */
public abstract class DrawModifier {

    public NodeHandler node;

    /**
     * Subclasses may override this to route invalidation somewhere else. A null handler means
     * invalidation does nothing.
     */
    public Function1 getHandler() {
        return node;
    }

    /**
     * Passes this modifier to the current handler, if there is one.
     */
    public final void invalidate() {
        Function1 handler = getHandler();
        if (handler != null) {
            handler.invoke(this);
        }
    }

    public abstract void draw(CanvasScope contentDrawScope);

    public void setNode(NodeHandler handler) {
        node = handler;
    }
}
