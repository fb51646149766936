// Stand-in for a renamed Compose listener (unidentified, ModalTask's case 7): one per key of its group, reusable
// after disposal.
package unnamed;

public final class Listener {
    public final Group group;
    public boolean disposed;

    public Listener(Group group) {
        this.group = group;
    }
}
