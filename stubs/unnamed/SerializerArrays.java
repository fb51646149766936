// Stand-in for kotlinx.serialization.internal's EMPTY_SERIALIZER_ARRAY (renamed).
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerArrays {
    public static final KSerializer[] EMPTY = new KSerializer[0];
}
