// Stand-in for Compose's Modifier (renamed): a chain of elements, each kept as an object.
package unnamed;

public interface UiModifier {
    /** This modifier followed by another element. */
    default UiModifier then(Object element) {
        return new Chain(this, element);
    }

    final class Chain implements UiModifier {
        public final UiModifier outer;
        public final Object element;

        public Chain(UiModifier outer, Object element) {
            this.outer = outer;
            this.element = element;
        }
    }
}
