// Stand-in for Compose's size modifiers (renamed): size, height, fillMaxWidth and fillMaxSize; nothing is measured.
package unnamed;

public final class SizeModifiers {
    public static final FillModifier fillMaxSize = new FillModifier(1f, true, true);
    public static final FillModifier fillMaxWidth = new FillModifier(1f, true, false);

    public static UiModifier withSize(UiModifier modifier, Dimensions size) {
        return modifier.then(size);
    }

    public static UiModifier size(UiModifier modifier, float sizeDp) {
        return modifier.then(new Dimensions(sizeDp, sizeDp));
    }

    public static UiModifier height(UiModifier modifier, float heightDp) {
        return modifier.then(new Dimensions(Float.NaN, heightDp));
    }

    /** requiredSizeIn(minWidth, minHeight, maxWidth, maxHeight) with its defaults mask: nothing is measured, so the modifier is unchanged. */
    public static UiModifier sized(UiModifier modifier, float minWidth, float minHeight, float maxWidth, float maxHeight, int defaults) {
        return modifier;
    }
}
