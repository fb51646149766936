// Stand-in for androidx.compose.ui.window.PopupPositionProvider (renamed; the real calculatePosition has a mangled name
// Java cannot implement): where a popup goes, given its anchor, the window size and the popup size (packed IntSize).
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
public interface PopupPositionProvider {
    long centerPosition(IntBounds anchorBounds, long windowSize, LayoutDirection layoutDirection, long popupContentSize);
}
