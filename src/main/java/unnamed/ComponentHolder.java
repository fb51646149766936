package unnamed;

/** What holds a dependency component: the application and the activity. */
public interface ComponentHolder {
    /**
     * Returned as Object; callers cast it to the component type they expect, such as
     * ActivityComponentImpl.
     */
    Object component();
}
