// Stand-ins for androidx.emoji2's view helpers and its flatbuffers reader (renamed):
// EmojiTextViewHelper's base helper, EmojiInputFilter, EmojiTransformationMethod and flatbuffers' Utf8.
package unnamed

import android.graphics.Rect
import android.text.InputFilter
import android.text.Spanned
import android.text.method.TransformationMethod
import android.view.View
import android.widget.TextView

/** EmojiTextViewHelper.HelperInternal: without emoji support the filters stay as they are and the setters do nothing. */
open class EmojiHelperInternal {
    open fun setAllCaps(allCaps: Boolean) {}

    open fun setEnabled(enabled: Boolean) {}

    open fun getFilters(filters: Array<InputFilter>): Array<InputFilter> = filters
}

/** EmojiInputFilter: no emoji font is loaded in this build, so typed text passes unchanged (null keeps it). */
class EmojiInputFilter(@JvmField val textView: TextView) : InputFilter {
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? = null
}

/** EmojiTransformationMethod over the method it wraps; with no emoji font the wrapped result is shown. */
class EmojiTransformationMethod(@JvmField val transformationMethod: TransformationMethod?) : TransformationMethod {
    override fun getTransformation(source: CharSequence?, view: View?): CharSequence? =
        if (transformationMethod == null) source else transformationMethod.getTransformation(source, view)

    override fun onFocusChanged(view: View?, sourceText: CharSequence?, focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        transformationMethod?.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect)
    }
}

/** flatbuffers' Utf8: the process-wide decoder a table sets up once (the byte is R8's merge tag). */
class SharedRegistry(@Suppress("UNUSED_PARAMETER") kind: Byte) {
    companion object {
        @JvmField var instance: SharedRegistry? = null
    }
}
