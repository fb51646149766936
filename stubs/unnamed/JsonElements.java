// Stand-in for kotlinx.serialization.json.JsonElementKt (renamed): jsonPrimitive and the failed-cast error.
package unnamed;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class JsonElements {
    public static final JsonDescriptor descriptor = new JsonDescriptor(JsonObject.Companion.serializer().getDescriptor());

    public static void failCast(JsonElement element, String expected) {
        throw new IllegalArgumentException("Element " + element.getClass() + " is not a " + expected);
    }

    public static Primitive primitive(JsonElement element) {
        return new Primitive(JsonElementKt.getJsonPrimitive(element));
    }

    /** A JSON primitive with its text as content(). */
    public static final class Primitive {
        public final JsonPrimitive value;

        public Primitive(JsonPrimitive value) {
            this.value = value;
        }

        public String content() {
            return value.getContent();
        }
    }
}
