/*
 * A navigator registered under the name navigation. Both factory methods return a new
 * NavigationDestination bound to this instance, and the constructor only forwards the registry.
 */
package unnamed;

@NavigatorName("navigation")
public final class NavigationPlugin extends BaseNavigator
{
    @Override
    public final DestinationBase createNavigatorFactory() {
        return new NavigationDestination(this);
    }
    
    @Override
    public final Destination createNavigator() {
        return new NavigationDestination(this);
    }
    
    public NavigationPlugin(final NavigatorRegistry registry) {
        super(registry);
    }
}
