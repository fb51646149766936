// Stand-in for a renamed library dispatcher (unidentified, ModalTask's case 3): hands a source's items to its adapter.
package unnamed;

public final class Dispatcher {
    // Typed Object until the app's Adapter exists; ModalTask reads it as an Adapter.
    public Adapter adapter;
}
