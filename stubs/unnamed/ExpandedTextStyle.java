// Stand-in for androidx.core's NotificationCompat.BigTextStyle (renamed): the long text shown when expanded.
package unnamed;

public final class ExpandedTextStyle {
    public final byte kind;
    public final boolean flag;
    public CharSequence bigText;

    public ExpandedTextStyle(byte kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
