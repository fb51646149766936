/*
 * Wraps a NodeOwner as a NodeElement whose node is read live from owner.node; setNode does
 * nothing, equality is by identity and the hash follows the owner's node.
 */
package unnamed;

public final class SlotAdapter extends NodeElement {
    
    public final NodeOwner owner;
    
    public SlotAdapter(NodeOwner owner) {
        this.owner = owner;
    }
    
    @Override
    public final UiNode getNode() {
        return owner.node;
    }
    
    @Override
    public final void setNode(UiNode node) {
    }
    
    @Override
    public final boolean equals(Object other) {
        return other == this;
    }
    
    @Override
    public final int hashCode() {
        return owner.node.hashCode();
    }
}
