/*
 * Asks the platform text classifier to adjust a packed selection, then passes the packed result to
 * the locator to resolve. When a classification is available, it instead computes state from that
 * classification and publishes it under the locator's lock. Returns the suggested range wrapped in
 * SelectionRange.
 */
package unnamed

import android.os.Build
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import kotlinx.coroutines.sync.withLock

class TextSelectionSuggester(
    private val selectionOffset: Long,
    private val locator: SelectionLocator,
    private val text: CharSequence,
) {
    suspend operator fun invoke(classifier: TextClassifier): SelectionRange {
        // Both request bounds come from the single packed selectionOffset.
        val start = SelectionRange.startOf(selectionOffset)
        val end = SelectionRange.endOf(selectionOffset)
        val builder = TextSelection.Request.Builder(text, start, end)
            .setDefaultLocales(locator.locales())
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            TextSelectionApi31.configureRequest(builder)
        }
        
        val request = builder.build()
        val selection = classifier.suggestSelection(request)
        val selectionRange = RangePacking.pack(
            selection.selectionStartIndex,
            selection.selectionEndIndex,
        )
        
        // The classification getter only exists from API 31 on
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || selection.textClassification == null) {
            locator.resolve(text, selectionRange, classifier)
        } else {
            val classification: TextClassification = selection.textClassification!!
            val resolvedState = locator.classify(
                text,
                selectionRange,
                classification,
            )
            // Writing under locator.job serialises this state update with anything else holding
            // that mutex.
            locator.job.withLock {
                locator.state.value = resolvedState
            }
        }
        
        // Returns the classifier's suggested range, not the input range.
        return SelectionRange(selectionRange)
    }
}
