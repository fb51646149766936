// Stand-in for kotlinx.serialization.json.JsonElementSerializer (renamed): what parseToJsonElement decodes with.
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonElement;

public final class ElementDeserializer {
    public static final KSerializer<JsonElement> INSTANCE = JsonElement.Companion.serializer();
}
