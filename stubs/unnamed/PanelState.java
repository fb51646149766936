// Stand-in for androidx.compose.material3.SheetValue (renamed): where a bottom sheet rests.
package unnamed;

public enum PanelState {
    Hidden,
    Expanded,
    PartiallyExpanded
}
