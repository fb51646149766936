// Stand-in for kotlin.coroutines.ContinuationInterceptor.Key (renamed): the key a context holds its dispatcher under.
package unnamed;

public final class CommonConstants {
    public static final ContextKey DISPATCHER_KEY = new ContextKey() {
    };

    // Merged here by R8: Compose's Alignment.Top, which a Row aligns its children by.
    public static final VerticalBias ROW_ALIGNMENT = WidgetRenderer.VERTICAL_TOP_BIAS;
}
