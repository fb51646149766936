// Stand-in for a renamed list cursor (unidentified, ModalTask's case 10): the entries and a read position in them.
package unnamed;

import java.util.List;

public final class Layout {
    public final List<Object> entries;
    public int position;

    public Layout(List<Object> entries) {
        this.entries = entries;
    }

    public void seek(int delta) {
        position += delta;
    }

    public int indexOf(Focus focus) {
        return entries.indexOf(focus);
    }
}
