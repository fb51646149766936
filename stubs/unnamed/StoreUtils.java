// Stand-in, merged by R8, for kotlin.collections.CollectionsKt.single and the app's ComposableSingletons holder (appContent, the root composable AppContent).
package unnamed;

import java.util.List;

public final class StoreUtils {
    public static final ContentLambda appContent = AppContent.INSTANCE;

    public static <T> T single(List<T> list) {
        return kotlin.collections.CollectionsKt.single(list);
    }
}
