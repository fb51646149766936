// Stand-in for a renamed library owner (unidentified) that ModalTask's case 1 toggles only once it is ready.
package unnamed;

public interface Owner {
    boolean isReady();
}
