// Stand-in for Hilt's SavedStateHandleHolder (renamed): the creation extras kept for the activity's retained component.
package unnamed;

public final class SavedStateHolder {
    public Object extras;
    public final boolean isComponentActivity;

    public SavedStateHolder(boolean isComponentActivity) {
        this.isComponentActivity = isComponentActivity;
    }
}
