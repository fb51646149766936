// Stand-ins for Compose foundation's smart selection (renamed; PlatformSelectionBehaviorsImpl and its helpers): the
// last text classification of a selection, kept in a state so a menu built from it follows it.
package unnamed

import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import java.util.Locale
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** TextRange(start, end) is TextRanges.pack. */
typealias RangePacking = TextRanges

/** The API 31 request option: the suggestion comes with its classification. */
object TextSelectionApi31 {
    fun configureRequest(builder: TextSelection.Request.Builder) {
        builder.setIncludeTextClassification(true)
    }
}

/** TextClassificationResult: a classification and the text and range it was made for. */
data class ClassifiedSelection(val text: CharSequence, val range: Long, val classification: TextClassification)

/** PlatformSelectionBehaviorsImpl; localeList null means the default locale. */
class SelectionLocator(private val localeList: LocaleList?) {
    // The caller's name for the lock every write of state holds.
    val job = Mutex()

    // The last ClassifiedSelection, or null.
    val state = MutableValueState(null)

    fun locales(): LocaleList = localeList ?: LocaleList(Locale.getDefault())

    fun classify(text: CharSequence, range: Long, classification: TextClassification): ClassifiedSelection =
        ClassifiedSelection(text, range, classification)

    /** Classifies the range with classifier unless state already holds its classification. */
    suspend fun resolve(text: CharSequence, range: Long, classifier: TextClassifier) {
        job.withLock {
            val last = state.value as ClassifiedSelection?
            if (last != null && last.range == range && last.text == text) return
        }
        val request = TextClassification.Request.Builder(text, SelectionRange.startOf(range), SelectionRange.endOf(range))
            .setDefaultLocales(locales())
            .build()
        val result = classify(text, range, classifier.classifyText(request))
        job.withLock { state.value = result }
    }
}
