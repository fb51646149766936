/*
 * Returns an ArrangementPair of a vertical arrangement and a horizontal bias, remembered in the
 * host's slot table so it is rebuilt only when either input changes. The default pair skips
 * remembering and returns one shared instance.
 */
package unnamed;

public abstract class RememberedPairs {

    public static final ArrangementPair EMPTY_PAIR = new ArrangementPair(Arrangements.TOP, WidgetRenderer.HORIZONTAL_START_BIAS);

    public static final ArrangementPair rememberPair(VerticalArrangement key, HorizontalBias value, ComposeHost host, int flags) {
        if (key.equals(Arrangements.TOP) && value.equals(WidgetRenderer.HORIZONTAL_START_BIAS)) {
            host.startGroup(-1446604504);
            host.endGroup(false);
            return EMPTY_PAIR;
        }
        host.startGroup(-1446550657);
        // The bits of flags tell whether key or value are already known to have changed.
        boolean changed = ((flags & 0xe ^ 6) > 4 && host.changed(key) || (flags & 6) == 4)
                | !(((flags & 0x70 ^ 0x30) <= 32 || !host.changed(value)) && (flags & 0x30) != 32);
        Object remembered = host.rememberedValue();
        // SlotMarkers.EMPTY marks a slot with nothing stored yet, as on the first composition.
        if (changed || remembered == SlotMarkers.EMPTY) {
            remembered = new ArrangementPair(key, value);
            host.updateRememberedValue(remembered);
        }
        ArrangementPair pair = (ArrangementPair) remembered;
        host.endGroup(false);
        return pair;
    }
}
