// Stand-in for kotlinx.serialization.json.JsonKt.Json(builderAction) (renamed).
package unnamed;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class Arrays2 {
    public static JsonCodec buildJson(JsonSettings settings) {
        return new JsonCodec(JsonKt.Json(Json.Default, settings));
    }
}
