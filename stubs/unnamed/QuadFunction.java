// Stand-in for kotlin.jvm.functions.Function4 (renamed).
package unnamed;

public interface QuadFunction {
    Object invoke(Object p0, Object p1, Object p2, Object p3);
}
