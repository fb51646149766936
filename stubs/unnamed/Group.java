// Stand-in for a renamed Compose group (unidentified, ModalTask's case 7): its listeners by key, made on first use.
package unnamed;

public final class Group {
    public MutableScatterMap listeners;
}
