// Stand-in for kotlinx.serialization.json.Json (renamed): decodes and encodes through a real Json instance.
package unnamed;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;

public final class JsonCodec {
    public static final JsonCodec instance = new JsonCodec(Json.Default);

    public final Json json;

    public JsonCodec(Json json) {
        this.json = json;
    }

    public Object decode(String text, DeserializationStrategy strategy) {
        return json.decodeFromString(strategy, text);
    }

    public String encode(SerializationStrategy strategy, Object value) {
        return json.encodeToString(strategy, value);
    }
}
