// Stand-in for androidx.appcompat.widget.Toolbar (AppCompat is published only as .aar): the expanded action view's
// presenter and the overflow menu.
package androidx.appcompat.widget;

import unnamed.ExpandedMenuPresenter;

public class Toolbar {
    /** Set while an action view is expanded. */
    public ExpandedMenuPresenter expandedMenuPresenter;
    public boolean overflowMenuShowing;

    // This stand-in has no menu view, so showing is only recorded.
    public boolean showOverflowMenu() {
        overflowMenuShowing = true;
        // Always true; Toolbar may return false.
        return true;
    }
}
