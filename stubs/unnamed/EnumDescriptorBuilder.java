// Stand-in for kotlinx.serialization.internal.PluginGeneratedSerialDescriptor (renamed): made without a serializer it
// is an enum's descriptor (kotlinx's EnumDescriptor, of kind ENUM).
package unnamed;

import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class EnumDescriptorBuilder extends GeneratedDescriptor {
    private final boolean isEnum;

    public EnumDescriptorBuilder(String serialName, GeneratedSerializer serializer, int elementsCount) {
        super(serialName, serializer, elementsCount);
        isEnum = false;
    }

    public EnumDescriptorBuilder(String serialName, int elementsCount) {
        super(serialName, null, elementsCount);
        isEnum = true;
    }

    @Override
    public SerialKind getKind() {
        return isEnum ? SerialKind.ENUM.INSTANCE : super.getKind();
    }
}
