// Stand-in for a renamed paging source (unidentified, ModalTask's case 10): the items that follow a group, and what
// remains after them.
package unnamed;

import java.util.List;

public interface Measure {
    List itemsFrom(Integer group);

    Object remaining();
}
