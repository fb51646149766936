// Stand-in for the one factory a renamed ServiceLoader lookup finds.
package unnamed;

public final class DefaultServiceFactory {
}
