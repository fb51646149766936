// Stand-in for kotlinx.serialization's built-in Long serializer (renamed); delegates to Long.serializer().
package unnamed;

import kotlin.jvm.internal.LongCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class LongValueSerializer implements KSerializer<Long> {
    public static final LongValueSerializer INSTANCE = new LongValueSerializer();
    private static final KSerializer<Long> REAL = BuiltinSerializersKt.serializer(LongCompanionObject.INSTANCE);

    @Override
    public SerialDescriptor getDescriptor() {
        return REAL.getDescriptor();
    }

    @Override
    public Long deserialize(Decoder decoder) {
        return REAL.deserialize(decoder);
    }

    @Override
    public void serialize(Encoder encoder, Long value) {
        REAL.serialize(encoder, value);
    }
}
