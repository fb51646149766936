// Stand-in for a renamed library object (unidentified) that ModalTask's case 0 prepares before releasing its count.
package unnamed;

public interface Holder {
    void prepare();
}
