// Stand-in for the renamed focused entry (unidentified) that ModalTask's case 10 moves its Layout cursor to.
package unnamed;

public interface Focus {
}
