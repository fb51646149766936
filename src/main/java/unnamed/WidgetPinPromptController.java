package unnamed;

/** The home-screen widget prompt as the widget provider reaches it (WidgetPromptController). */
public abstract class WidgetPinPromptController {
    public final Analytics analytics;

    /**
     * The constructor is protected, so only a subclass such as WidgetPromptController builds one.
     */
    protected WidgetPinPromptController(Analytics analytics) {
        this.analytics = analytics;
    }

    /** Looks at the placed widgets again and hides the prompt once one is there. */
    public abstract void refresh();
}
