// Stand-in for Compose's Composer under another renamed name; UiComposer implements it.
package unnamed;

public interface ComposeContext {
    boolean changed(Object value);

    boolean changedInt(int value);

    Object rememberedValue();

    void updateRememberedValue(Object value);

    boolean shouldExecute(int parametersChanged, boolean mayRun);

    void skipToGroupEnd();
}
