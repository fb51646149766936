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
import kotlin.jvm.functions.Function1;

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
        // A layout node learns its kind from its measure policy and its click from its modifier, after it is emitted.
        public String kind;
        public String text;
        public String contentDescription;
        public Function0<?> onClick;
        /** A text field's input: what typing hands the field (null for other nodes). */
        public Function1<String, ?> onValueChange;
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

        // LayoutNode members that library internals read (MeasureDelegate, PointerEventHandlerCoroutine): the view owning the node
        // once attached (the stand-in attaches its nodes to no view) and the view configuration its input uses.
        public ComposeHostView owner;
        public final ViewConfig viewConfiguration = new ViewConfig();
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

    /** Emits a text field: its label as the content description, its value as the text. */
    public void emitField(String label, String value, Function1<String, ?> onValueChange) {
        Node node = new Node("TextField", value, label, null);
        node.onValueChange = onValueChange;
        parent.children.add(node);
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
        /** For a layout node's group: the node that was the parent before it. */
        Node outer;

        Group(String path, Group parent) {
            this.path = path;
            this.parent = parent;
        }
    }

    /** Starts a composition pass from the root: positions count from the beginning again. */
    public void beginComposition() {
        groups.clear();
        current = new Group("", null);
        compoundKeyHash = 0;
    }

    /** Starts a group (restart, replace, defaults or node group alike): positions inside count from its start. */
    @Override
    public void startGroup(int key) {
        groups.push(current);
        current = new Group(current.path + "/" + key + "#" + current.nextChild++, current);
        // This is the path string's hash, not the key hash Compose computes, so values keyed by it
        // differ from the library's.
        compoundKeyHash = current.path.hashCode();
    }

    /** Ends the group; a node group also closes its layout node. */
    @Override
    public void endGroup(boolean node) {
        if (node) {
            // A clickable layout merges its content's label, as Compose's clickable merges descendants' semantics.
            Node label = parent.onClick != null && parent.text == null && parent.contentDescription == null ? firstLabel(parent) : null;
            if (label != null) {
                parent.text = label.text;
                parent.contentDescription = label.contentDescription;
            }
            parent = current.outer;
        }
        current = groups.pop();
        compoundKeyHash = current.path.hashCode();
    }

    private static Node firstLabel(Node node) {
        for (Node child : node.children) {
            Node label = child.text != null || child.contentDescription != null ? child : firstLabel(child);
            if (label != null) return label;
        }
        return null;
    }

    public void startRestartGroup(int key) {
        startGroup(key);
    }

    /**
     * Never null here, unlike Compose, which returns null when the restart group has nothing to
     * recompose.
     */
    @Override
    public RestartScope endRestartGroup() {
        endGroup(false);
        return new RestartScope();
    }

    @Override
    public void startReplaceGroup(int key) {
        startGroup(key);
    }

    @Override
    public void startDefaults() {
        startGroup(-127);
    }

    @Override
    public void endDefaults() {
        endGroup(false);
    }

    /** Nothing invalidates defaults here: every pass composes from the root. */
    @Override
    public boolean getDefaultsInvalid() {
        return false;
    }

    public void startReusableNode() {
        startGroup(125);
    }

    /** Emits the node the factory makes; what is emitted until its endGroup(true) are its children. */
    public void createNode(NodeFactory factory) {
        Node node = (Node) factory.create();
        parent.children.add(node);
        current.outer = parent;
        parent = node;
    }

    /** Unreached while every node is inserted; a reused node is emitted anew like an inserted one. */
    public void useNode() {
        createNode(NodeConstructors.layoutNode);
    }

    /** Runs a node setter on the layout node being emitted. */
    public void apply(Object value, NodeSetter block) {
        // Runs at once on the node, where Compose records the setter and applies it with the other
        // node changes after composition.
        block.set(parent, value);
    }

    /** The composition locals in force (the slot state's snapshot). */
    public LocalsMap currentLocals() {
        return slotState.snapshot;
    }

    /** No local is provided in the stand-in: a local reads its default. */
    @Override
    public Object consume(ThemeColorSet local) {
        return local.defaultValue.create();
    }

    /**
     * Empty here, unlike Compose's Composer, which moves past the rest of the current group's
     * slots.
     */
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

    @Override
    public boolean changedLong(long value) {
        return changed(value);
    }

    @Override
    public boolean changedBoolean(boolean value) {
        return changed(value);
    }

    @Override
    public boolean changedInstance(Object value) {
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
        // Slots are never removed, so a value outlives its position; unlike Compose, a
        // RememberObserver stored here gets no onRemembered or onForgotten.
        slots.put(rememberPosition, value);
    }
}
