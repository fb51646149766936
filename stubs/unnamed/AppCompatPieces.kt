// Stand-ins for AppCompat's menu pieces (renamed) that ToolbarRunnable reads through the Toolbar stand-in.
package unnamed

import android.view.MenuItem

/** Toolbar's ExpandedActionViewMenuPresenter: the item whose action view is expanded, if any. */
class ExpandedMenuPresenter {
    @JvmField var currentExpandedItem: MenuItemEntry? = null
}

/** MenuItemImpl: a framework MenuItem. */
interface MenuItemEntry : MenuItem
