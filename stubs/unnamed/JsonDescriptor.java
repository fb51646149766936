// Stand-in for the JsonObject serial descriptor type (renamed).
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class JsonDescriptor {
    public final SerialDescriptor descriptor;

    public JsonDescriptor(SerialDescriptor descriptor) {
        this.descriptor = descriptor;
    }
}
