// Stand-in for a renamed paged item (unidentified, ModalTask's case 10): its index, its content and its group; a
// header carries no content.
package unnamed;

public final class Item {
    public final int index;
    public final Object content;
    public final Integer group;

    public Item(int index, Object content, Integer group) {
        this.index = index;
        this.content = content;
        this.group = group;
    }
}
