// Stand-in for kotlinx.serialization.internal.PluginGeneratedSerialDescriptor (renamed): the real descriptor, with the
// names DefaultValueFactory writes to: add is addElement moving currentIndex, and annotations pushed into entryAnnotations
// are the ones getElementAnnotations reads.
package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public class GeneratedDescriptor extends PluginGeneratedSerialDescriptor {
    public final List<Annotation>[] entryAnnotations;
    /** The index of the element added last. */
    public int currentIndex = -1;

    @SuppressWarnings("unchecked")
    public GeneratedDescriptor(String serialName, GeneratedSerializer<?> serializer, int elementsCount) {
        super(serialName, serializer, elementsCount);
        entryAnnotations = new List[elementsCount];
    }

    public void add(String name, boolean optional) {
        addElement(name, optional);
        currentIndex++;
    }

    @Override
    public List<Annotation> getElementAnnotations(int index) {
        List<Annotation> pushed = entryAnnotations[index];
        return pushed != null ? pushed : super.getElementAnnotations(index);
    }
}
