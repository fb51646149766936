// Stand-in for androidx.appcompat.widget.Toolbar (AppCompat is published only as .aar): the expanded action view's
// presenter and the overflow menu, under their obfuscated names.
package androidx.appcompat.widget;

import unnamed.ExpandedMenuPresenter;

public class Toolbar {
    // mExpandedMenuPresenter: set while an action view is expanded.
    public ExpandedMenuPresenter e0;
    public boolean overflowMenuShowing;

    // showOverflowMenu(): this stand-in has no menu view, so showing is only recorded.
    public boolean m() {
        overflowMenuShowing = true;
        return true;
    }
}
