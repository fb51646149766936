// Stand-in for androidx.compose.ui.text.AnnotatedString (renamed): the same thing as LayoutResult.Text.
package unnamed

typealias AnnotatedText = LayoutResult.Text
