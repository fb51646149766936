// Stand-in for a text field's onValueChange: (TextFieldValue) -> Unit (renamed; invoke is called update).
package unnamed

fun interface ValueChangeListener {
    fun update(value: TextFieldValue)
}
