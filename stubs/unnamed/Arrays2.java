// Stand-in for kotlinx.serialization.json.JsonKt.Json(builderAction) and kotlinx.coroutines' REUSABLE_CLAIMED
// marker (renamed).
package unnamed;

import kotlinx.coroutines.internal.DispatchedContinuationKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class Arrays2 {
    // The real marker a dispatched continuation's state slot holds while its continuation is being claimed.
    public static final Object CLAIMED = DispatchedContinuationKt.REUSABLE_CLAIMED;

    public static JsonCodec buildJson(JsonSettings settings) {
        return new JsonCodec(JsonKt.Json(Json.Default, settings));
    }
}
