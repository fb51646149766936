// Stand-in for the renamed key (unidentified) under which ModalTask's case 7 keeps one Listener per group.
package unnamed;

public interface Key {
}
