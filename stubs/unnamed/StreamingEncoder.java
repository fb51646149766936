// Stand-in for kotlinx.serialization.json's streaming encoder under its renamed members (element-wise writes).
package unnamed;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class StreamingEncoder extends StructureEncoder {
    private SerialDescriptor elementDescriptor;
    private int elementIndex;

    public StreamingEncoder(CompositeEncoder encoder) {
        super(encoder);
    }

    public void encodeInt(int index, int value, SerialDescriptor descriptor) {
        encoder.encodeIntElement(descriptor, index, value);
    }

    /** Names the element that the next encodeLong writes. */
    public void beginElement(SerialDescriptor descriptor, int index) {
        elementDescriptor = descriptor;
        elementIndex = index;
    }

    public void encodeLong(long value) {
        encoder.encodeLongElement(elementDescriptor, elementIndex, value);
    }

    public boolean shouldEncodeDefaults(SerialDescriptor descriptor) {
        return encoder.shouldEncodeElementDefault(descriptor, 0);
    }

    public void encodeNullable(SerialDescriptor descriptor, int index, SerializationStrategy strategy, Object value) {
        encoder.encodeNullableSerializableElement(descriptor, index, strategy, value);
    }
}
