// Stand-in for androidx.compose.foundation.text.selection.BoundaryFunction under a second renamed name; the member is in SelectionRule.
package unnamed;

public interface WordBoundaryRule extends SelectionRule {
}
