// Stand-in name for kotlin.jvm.internal.Intrinsics (renamed); the members live in Intrinsics.
package unnamed;

public final class ObjectUtils extends Intrinsics {
}
