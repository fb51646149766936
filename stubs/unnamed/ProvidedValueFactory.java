// Stand-in for kotlin.jvm.functions.Function0 (renamed): a value factory.
package unnamed;

public interface ProvidedValueFactory {
    Object create();
}
