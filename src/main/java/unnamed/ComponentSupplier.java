package unnamed;

import photo.organizer.tem.NixoApplication;

/** Builds the app component for NixoApplication (kind 17: the application's component). */
public final class ComponentSupplier {
    public final NixoApplication app;
    public final byte kind;

    public ComponentSupplier(NixoApplication app, byte kind) {
        this.app = app;
        this.kind = kind;
    }

    /**
     * Every call builds a new AppComponent, so the caller must keep the first one to share its
     * singletons.
     */
    public Object get() {
        return new AppComponent(new ContextModule(app));
    }
}
