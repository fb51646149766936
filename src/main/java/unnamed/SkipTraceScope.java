/*
 * Trace scope for skipped traces. The static initializer builds the one shared instance,
 * SKIP_TRACE, from a random UUID, a key derived from it, the empty binding node and the default
 * trace config. resolveBindings hands back the stored root node.
 */
package unnamed;

import java.util.Set;
import java.util.UUID;

/**
 * Trace scope used when a trace is skipped.
 */
public final class SkipTraceScope extends TraceScopeBase {
	public static final SkipTraceScope SKIP_TRACE;
	
	static {
		// The UUID is drawn once per class load, so the key differs between processes.
		final UUID uuid = UUID.randomUUID();
		SKIP_TRACE = new SkipTraceScope(
				"<skip trace>",
				uuid,
				keyFor(uuid),
				BindingNodeBuilder.EMPTY,
				TraceConfigs.defaultConfig()
		);
	}
	
	public final BindingNode root;
	
	public SkipTraceScope(
			final String name,
			final UUID uuid,
			final String key,
			final BindingNode traceRegistry,
			final TraceConfig config) {
		super(name, uuid, key, config);
		
		// The node must be valid; an invalid node fails this state check before root is set.
		Checks.checkState(traceRegistry.valid);
		this.root = traceRegistry;
	}
	
	/**
	 * Combines this scope's bindings with the empty bindings.
	 */
	@Override
	public final BindingNode resolveBindings() {
		// child is always the empty node, so the result is root in both branches. When root
		// differs from it, the next check returns root; otherwise the empty node returned at the
		// end is root itself.
		final BindingNode child = BindingNodeBuilder.EMPTY;
		if (root != child) {
			if (child == BindingNodeBuilder.EMPTY) return root;
			final Set<BindingNode> keys = (Set<BindingNode>) SetFactory.create(2, root, child);
			if (keys.isEmpty()) return BindingNodeBuilder.EMPTY;
			
			if (keys.size() == 1) return keys.iterator().next();
			int size = 0;
			for (BindingNode next : keys) {
				do {
					size += next.bindings.size;
					next = next.parent;
				} while (next != null);
			}
			if (size == 0) return BindingNodeBuilder.EMPTY;
			final IndexedMap builder = new IndexedMap(size);
			for (BindingNode next : keys) {
				do {
					for (int i = 0; i < next.bindings.size; i++) {
						Checks.checkArgument(
								builder.put((BindingKey) next.bindings.keyAt(i), next.bindings.valueAt(i)) == null,
								"Duplicate bindings: %s",
								next.bindings.keyAt(i)
						);
					}
					next = next.parent;
				} while (next != null);
			}
			return new BindingNodeBuilder(null, builder).build();
		}
		return child;
	}
}
