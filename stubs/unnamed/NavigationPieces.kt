// Stand-ins for androidx.navigation's Navigator pieces (renamed) that NavigationPlugin (NavGraphNavigator) names.
package unnamed

/** Navigator.Name: the name a navigator class is registered under. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class NavigatorName(val value: String)

/** NavigatorProvider: the navigators a graph's destinations are shown by. */
class NavigatorRegistry

/** Navigator: makes the destinations it can show. */
abstract class BaseNavigator(@JvmField val registry: NavigatorRegistry) {
    abstract fun createNavigatorFactory(): DestinationBase

    abstract fun createNavigator(): Destination
}

/** NavDestination: a destination, under the registered name of the navigator that shows it. */
open class DestinationBase(navigator: BaseNavigator) {
    @JvmField
    val navigatorName: String = requireNotNull(navigator.javaClass.getAnnotation(NavigatorName::class.java)) {
        "No @NavigatorName on ${navigator.javaClass.simpleName}"
    }.value
}

/** NavGraph: a destination that holds others. */
open class Destination(navigator: BaseNavigator) : DestinationBase(navigator)

/** NavGraph under NavigationPlugin's name. */
class NavigationDestination(navigator: BaseNavigator) : Destination(navigator)
