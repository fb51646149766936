// Stand-in for androidx.compose.ui.text.TextRange(start, end) (renamed): the factory of a SelectionRange.
package unnamed

fun textRange(start: Int, end: Int): SelectionRange = SelectionRange(TextRanges.pack(start, end))
