// Stand-in for androidx.compose.foundation.text.selection.SelectableInfo (renamed): the text layout a selection runs over.
package unnamed;

public final class SelectionContext {
    // A LayoutResult.
    public final Object layoutResult;

    public SelectionContext(Object layoutResult) {
        this.layoutResult = layoutResult;
    }
}
