// Stand-in for the one provider a renamed ServiceLoader lookup finds.
package unnamed;

public final class DefaultServiceProvider {
}
