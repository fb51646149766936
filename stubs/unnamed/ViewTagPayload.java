// Stands in for androidx.core.view.insets.ColorProtection (only its type is checked: the API 35 edge-to-edge setup looks for a decor child tagged with a list of these).
package unnamed;

/**
 * A coloured bar protection. The auto bar styles used here are transparent, so no protection is
 * ever added; the type exists for the tag check.
 */
public final class ViewTagPayload {
    private ViewTagPayload() {
    }
}
