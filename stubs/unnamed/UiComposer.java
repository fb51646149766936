// Stand-in for Compose's Composer (renamed): runs composable bodies directly on the calling thread and keeps
// remembered values per call position (group keys on the path plus the slot's order inside its group).
package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import kotlin.jvm.functions.Function0;

public class UiComposer extends LayoutHost implements ComposeContext {
    /** The composer whose content is running now; state reads register with it. */
    public static UiComposer composing;

    /** The view that hosts this composition (its context reaches the app). */
    public ComposeHostView host;
    /** Back handlers the last composition registered, innermost last. */
    public final List<ProvidedValueFactory> backHandlers = new ArrayList<>();
    /** What the last composition emitted. */
    public Node root = new Node("Root", null, null, null);
    private Node parent = root;
    private ContentLambda content;
    private boolean invalidated;

    /** One emitted node: its kind, text, content description and click action, with its children. */
    public static final class Node {
        public final String kind;
        public final String text;
        public final String contentDescription;
        public final Function0<?> onClick;
        public final List<Node> children = new ArrayList<>();

        public Node(String kind, String text, String contentDescription, Function0<?> onClick) {
            this.kind = kind;
            this.text = text;
            this.contentDescription = contentDescription;
            this.onClick = onClick;
        }

        /** The first node at or below this one showing the text. */
        public Node find(String wanted) {
            if (wanted.equals(text) || wanted.equals(contentDescription)) return this;
            for (Node child : children) {
                Node found = child.find(wanted);
                if (found != null) return found;
            }
            return null;
        }

        public void print(StringBuilder out, int depth) {
            out.append("  ".repeat(depth)).append(kind);
            if (text != null) out.append(" \"").append(text).append('"');
            if (contentDescription != null) out.append(" [").append(contentDescription).append(']');
            if (onClick != null) out.append(" (clickable)");
            out.append('\n');
            for (Node child : children) child.print(out, depth + 1);
        }
    }

    /** Runs the content from the root; remembered values stay, the emitted tree is built anew. */
    public void compose(ContentLambda content) {
        this.content = content;
        invalidated = false;
        UiComposer previous = composing;
        composing = this;
        try {
            beginComposition();
            root = new Node("Root", null, null, null);
            parent = root;
            backHandlers.clear();
            content.invoke(this, 0);
        } finally {
            composing = previous;
        }
    }

    /** The stand-in has no partial recomposition: the whole content composes again. */
    @Override
    public void recompose(Object invalidations, ContentLambda content) {
        ContentLambda body = content != null ? content : this.content;
        if (body != null) compose(body);
    }

    /** A state this composition read was written: compose again on the main thread. */
    public void invalidate() {
        if (invalidated || content == null) return;
        invalidated = true;
        new Handler(Looper.getMainLooper()).post(() -> compose(content));
    }

    /** Emits a leaf node. */
    public void emit(String kind, String text, String contentDescription, Function0<?> onClick) {
        parent.children.add(new Node(kind, text, contentDescription, onClick));
    }

    /** Emits a node whose children are what the body emits. */
    public void emitGroup(String kind, String text, Runnable body) {
        Node node = new Node(kind, text, null, null);
        parent.children.add(node);
        Node outer = parent;
        parent = node;
        try {
            body.run();
        } finally {
            parent = outer;
        }
    }

    public String printTree() {
        StringBuilder out = new StringBuilder();
        root.print(out, 0);
        return out.toString();
    }
    /** Remembered values by call position; they survive recomposition. */
    public final Map<String, Object> slots = new HashMap<>();
    private final ArrayDeque<Group> groups = new ArrayDeque<>();
    private Group current = new Group("", null);

    private static final class Group {
        final String path;
        final Group parent;
        int nextSlot;
        int nextChild;

        Group(String path, Group parent) {
            this.path = path;
            this.parent = parent;
        }
    }

    /** Starts a composition pass from the root: positions count from the beginning again. */
    public void beginComposition() {
        groups.clear();
        current = new Group("", null);
    }

    public void startRestartGroup(int key) {
        groups.push(current);
        current = new Group(current.path + "/" + key + "#" + current.nextChild++, current);
    }

    public RestartScope endRestartGroup() {
        current = groups.pop();
        return new RestartScope();
    }

    @Override
    public void skipToGroupEnd() {
    }

    /** A back press: the innermost handler runs; false when no handler is registered. */
    public boolean handleBack() {
        if (backHandlers.isEmpty()) return false;
        backHandlers.get(backHandlers.size() - 1).create();
        return true;
    }

    @Override
    public boolean changedInt(int value) {
        return changed(value);
    }

    /** Bodies always run: the stand-in recomposes from the root and has no invalidation to skip by. */
    @Override
    public boolean shouldExecute(int parametersChanged, boolean mayRun) {
        return true;
    }

    private String nextPosition() {
        return current.path + ":" + current.nextSlot++;
    }

    /** Compares a parameter with the value remembered at this position, then remembers it. */
    @Override
    public boolean changed(Object value) {
        String position = nextPosition();
        boolean known = slots.containsKey(position);
        Object old = slots.put(position, value);
        return !known || !Objects.equals(old, value);
    }

    private String rememberPosition;

    @Override
    public Object rememberedValue() {
        rememberPosition = nextPosition();
        return slots.containsKey(rememberPosition) ? slots.get(rememberPosition) : SlotMarkers.EMPTY;
    }

    @Override
    public void updateRememberedValue(Object value) {
        slots.put(rememberPosition, value);
    }
}
