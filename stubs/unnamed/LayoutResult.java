// Stand-in for androidx.compose.ui.text.TextLayoutResult (renamed): only the laid-out text is kept.
package unnamed;

public final class LayoutResult {
    public final Input layoutInput;

    public LayoutResult(Input layoutInput) {
        this.layoutInput = layoutInput;
    }

    /** TextLayoutInput: the text that was laid out. */
    public static final class Input {
        public final Text annotatedText;

        public Input(Text annotatedText) {
            this.annotatedText = annotatedText;
        }
    }

    /** AnnotatedString: its plain characters. */
    public static final class Text {
        public final String value;

        public Text(String value) {
            this.value = value;
        }
    }
}
