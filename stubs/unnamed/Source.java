// Stand-in for a renamed library source (unidentified, ModalTask's case 3): the items it currently holds.
package unnamed;

import java.util.List;

public interface Source {
    List items();
}
