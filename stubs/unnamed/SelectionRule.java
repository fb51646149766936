// Stand-in for androidx.compose.foundation.text.selection.BoundaryFunction (renamed): where a selection snaps to.
package unnamed;

public interface SelectionRule {
    // The start and end of the unit around offset, packed as a TextRange.
    long getBoundary(SelectionContext context, int offset);
}
