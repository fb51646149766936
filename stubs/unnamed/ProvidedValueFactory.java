// Stand-in for kotlin.jvm.functions.Function0 (renamed): a value factory.
package unnamed;

public interface ProvidedValueFactory {
    Object create();

    /**
     * AnimationSpec.vectorize(converter) as SwipeAnimator calls it on its spec factory: the factory makes the
     * vectorized spec (Float's converter is the only one asked for).
     */
    default Combiner get(Object converter) {
        return (Combiner) create();
    }

    /** Function0.invoke under the name LazyValue calls it by. */
    default Object invoke() {
        return create();
    }
}
