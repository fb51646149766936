package unnamed;

/** The app component as NixoApplication reaches it. */
public interface AppComponentEntry {
}
