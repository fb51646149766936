// Stand-in for a renamed mutable boolean holder: the flag ModalTask's case 9 sets and case 16 reads.
package unnamed;

public final class Flag {
    public boolean value;
}
