// Stand-in for androidx.compose.ui.text.TextRange (renamed): a text range with both ends packed in one long (see TextRanges.pack).
package unnamed

@JvmInline
value class SelectionRange(val packedValue: Long) {
    val start: Int get() = (packedValue ushr 32).toInt()
    val end: Int get() = (packedValue and 0xFFFFFFFFL).toInt()

    // A selection may run backwards (end before start), so min/max give its ordered ends.
    val min: Int get() = if (start > end) end else start
    val max: Int get() = if (start > end) start else end

    // A collapsed range is a cursor: nothing selected.
    val collapsed: Boolean get() = start == end

    // Other files' names for the ordered ends of a packed range: a request needs start <= end even when the
    // selection runs backwards.
    companion object {
        fun startOf(packedValue: Long): Int = SelectionRange(packedValue).min

        fun endOf(packedValue: Long): Int = SelectionRange(packedValue).max
    }
}
