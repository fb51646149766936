// Stand-in for Compose UI's layout-node plumbing (renamed): the node factory and setters a Layout calls, which on the composer stand-in emit a tree node and give it its kind (from the measure policy) and click (from the modifier).
package unnamed

/** ComposeUiNode's companion; the factory and setters below are its members. */
object UiNode {
    @JvmField
    val companion: Any = this

    // The same companion under ToggleContent's name.
    @JvmField
    val COMPANION: Any = this
}

/** ComposeUiNode.Constructor's type (a Function0 making the node). */
fun interface NodeFactory : ProvidedValueFactory

/** A node setter: what Updater.set runs on the node with the value. */
fun interface NodeSetter {
    fun set(node: UiComposer.Node, value: Any?)
}

/** CompositionLocalMap; the composer's locals snapshot is one. */
interface LocalsMap : LocalValueMap

/** CompositionLocalMap under ToggleContent's name. */
interface LocalValueMap

object NodeConstructors {
    @JvmField
    val layoutNode = NodeFactory { UiComposer.Node("Layout", null, null, null) }

    // The same factory under ToggleContent's name.
    @JvmField
    val LAYOUT_NODE = layoutNode
}

object NodeSetters {
    @JvmField
    val measurePolicy = NodeSetter { node, policy -> node.kind = (policy as MeasurePolicy).kind }

    /** The stand-in's nodes keep no locals and no key hash. */
    @JvmField
    val locals = NodeSetter { _, _ -> }

    @JvmField
    val keyHash = NodeSetter { _, _ -> }

    /** The node takes the click of an enabled clickable on its modifier chain. */
    @JvmField
    val modifier = NodeSetter { node, value ->
        var modifier = value
        while (modifier is UiModifier.Chain) {
            val element = modifier.element
            if (element is Clickable && element.enabled) node.onClick = { element.onClick.create() }
            modifier = modifier.outer
        }
    }
}

object ComposeSupport {
    /** Updater.set: every node is inserted anew, so the setter always runs. */
    @JvmStatic
    fun update(setter: NodeSetter, composer: UiComposer, value: Any?) = composer.apply(value, setter)

    /** The key hash was set by update just before; the stand-in keeps no hashes, so there is nothing to reconcile. */
    @JvmStatic
    fun reconcileKeyHash(composer: UiComposer) {
    }

    /** stringResource(id), from the context of the view that hosts the composition. */
    @JvmStatic
    fun stringResource(id: Int, composer: UiComposer): String = composer.host.context.getString(id)
}

object KeyHashes {
    /** The inlined Updater.set of the compositeKeyHash (the composer is passed twice, as Updater and as Composer). */
    @JvmStatic
    fun setKeyHash(hash: Int, updater: UiComposer, setter: NodeSetter, composer: UiComposer) = ComposeSupport.update(setter, composer, hash)
}

object ModifierMaterializer {
    /** Composer.materialize: the stand-in has no composed modifiers to expand. */
    @JvmStatic
    fun materialize(composer: LayoutHost, modifier: UiModifier) = modifier
}
