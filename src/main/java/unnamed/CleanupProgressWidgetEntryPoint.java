package unnamed;

/** The app component as the home-screen widget provider reaches it. */
public interface CleanupProgressWidgetEntryPoint {
}
