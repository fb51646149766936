/*
 * Reports whether a class is supported and resolves a class to a Resolution.
 */
package unnamed;

public interface TypeResolver {
    boolean supports(Class type);
    Resolution resolve(Class type);
}
