// Stand-in for Hilt's EntryPoints.get (renamed) for a component holder such as the activity.
package unnamed;

public final class EntryPointAccess {
    public static Object get(Object holder, Class<?> entryPoint) {
        // entryPoint is ignored here; Hilt casts the component to it and fails on a mismatch.
        return ((ComponentHolder) holder).component();
    }
}
