// Stand-in for androidx.compose.ui.text.input.TextFieldValue (renamed): a text field's text and selection.
package unnamed

/**
 * Unlike Compose, which clamps the selection to the text's length, this stub keeps it as given, so
 * selectedText can throw.
 */
class TextFieldValue(@JvmField val text: String, val selection: SelectionRange) {
    // TextFieldValue.getSelectedText: the characters between the selection's ordered ends.
    fun selectedText(): AnnotatedText = AnnotatedText(text.substring(selection.min, selection.max))
}
