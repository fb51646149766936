package unnamed;

/** The home-screen widget prompt as the start observer reaches it (WidgetPromptController). */
public interface WidgetPrompt {
    /**
     * Called at start; whether anything is shown is left to the prompt's rules.
     */
    void maybeShow();
}
