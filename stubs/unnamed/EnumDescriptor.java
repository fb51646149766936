// Stand-in for kotlinx.serialization.internal.EnumSerializer (renamed): an enum's serializer over the descriptor set
// as builder, running on the real EnumSerializer.
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumSerializer;

/**
 * Serializes an enum by building a new kotlinx EnumSerializer on each call from the name, the
 * values and builder; the descriptor is null until builder is set.
 */
public final class EnumDescriptor implements KSerializer<Object> {
    public final String serialName;
    public final Enum[] values;
    public SerialDescriptor builder;

    public EnumDescriptor(String serialName, Enum[] values) {
        this.serialName = serialName;
        this.values = values;
    }

    private KSerializer<Object> serializer() {
        return new EnumSerializer(serialName, values, builder);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return builder;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        serializer().serialize(encoder, value);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return serializer().deserialize(decoder);
    }
}
