package unnamed;

import photo.organizer.tem.R;

/** The widget's two layouts: the small one shows progress only, the medium one adds pending deletes. */
public enum WidgetSize {
    SMALL(R.layout.widget_cleanup_small, 64, 6),
    MEDIUM(R.layout.widget_cleanup_medium, 72, 7);

    public final int layoutRes;
    public final int ringSizeDp;
    /**
     * A float, so a stroke width with a fraction can be given, though both constants are whole
     * numbers.
     */
    public final float strokeWidthDp;

    WidgetSize(int layoutRes, int ringSizeDp, float strokeWidthDp) {
        this.layoutRes = layoutRes;
        this.ringSizeDp = ringSizeDp;
        this.strokeWidthDp = strokeWidthDp;
    }
}
