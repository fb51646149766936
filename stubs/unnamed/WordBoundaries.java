// Stand-in for androidx.compose.foundation.text's word boundary lookup (renamed), on java.text.BreakIterator.
package unnamed;

import java.text.BreakIterator;

public final class WordBoundaries {
    // Start of the word at offset; an offset just after a word counts as in that word.
    public static int wordStart(String text, int offset) {
        BreakIterator words = wordsOf(text);
        int at = Math.max(0, Math.min(offset, text.length()));
        if (!words.isBoundary(at)) {
            return Math.max(0, words.preceding(at));
        }
        boolean wordAfter = at < text.length() && Character.isLetterOrDigit(text.codePointAt(at));
        boolean wordBefore = at > 0 && Character.isLetterOrDigit(text.codePointBefore(at));
        if (!wordAfter && wordBefore) {
            return Math.max(0, words.preceding(at));
        }
        return at;
    }

    // End of the word at offset; an offset just before a word counts as in that word.
    public static int wordEnd(String text, int offset) {
        BreakIterator words = wordsOf(text);
        int at = Math.max(0, Math.min(offset, text.length()));
        if (!words.isBoundary(at)) {
            int end = words.following(at);
            return end == BreakIterator.DONE ? text.length() : end;
        }
        if (at < text.length() && Character.isLetterOrDigit(text.codePointAt(at))) {
            int end = words.following(at);
            return end == BreakIterator.DONE ? text.length() : end;
        }
        return at;
    }

    private static BreakIterator wordsOf(String text) {
        BreakIterator words = BreakIterator.getWordInstance();
        words.setText(text);
        return words;
    }
}
