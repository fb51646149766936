// Stand-in for Material3 AlertDialog's button-spacing holder (renamed): R8 left only a read of it.
package unnamed;

public final class LocalKey {
}
