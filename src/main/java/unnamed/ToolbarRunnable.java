/*
 * Runs one Toolbar action chosen by kind: kind 0 collapses the expanded action view, if any, and
 * any other kind shows the overflow menu.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarRunnable implements Runnable {
    public final byte kind;
    public final Toolbar toolbar;


    public ToolbarRunnable(Toolbar toolbar, byte b) {
        this.kind = b;
        this.toolbar = toolbar;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ExpandedMenuPresenter presenter = this.toolbar.expandedMenuPresenter;
                // Nothing happens when there is no presenter or no expanded item.
                MenuItemEntry item = presenter == null ? null : presenter.currentExpandedItem;
                if (item != null) {
                    item.collapseActionView();
                }
                return;
            default:
                this.toolbar.showOverflowMenu();
                return;
        }
    }
}
