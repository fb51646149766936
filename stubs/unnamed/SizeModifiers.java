// Stand-in for Compose's Modifier.size (renamed).
package unnamed;

public final class SizeModifiers {
    public static UiModifier withSize(UiModifier modifier, Dimensions size) {
        return modifier.then(size);
    }
}
