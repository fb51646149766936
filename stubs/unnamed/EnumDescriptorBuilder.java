// Stand-in for kotlinx.serialization.internal.PluginGeneratedSerialDescriptor (renamed).
package unnamed;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class EnumDescriptorBuilder extends PluginGeneratedSerialDescriptor {
    public EnumDescriptorBuilder(String serialName, GeneratedSerializer serializer, int elementsCount) {
        super(serialName, serializer, elementsCount);
    }
}
