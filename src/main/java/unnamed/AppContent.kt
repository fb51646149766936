package unnamed

/**
 * The app's root composable: hosts the navigation and shows the destination on top of the back
 * stack. Destinations whose screens this tree holds compose them; the others show only their name.
 */
object AppContent : ContentLambda {
    override fun invoke(composer: UiComposer, changed: Int) {
        val component = (composer.host.context.applicationContext as ComponentHolder).component() as AppComponent
        val navigator = component.navigatorProvider.get() as NavigatorState
        val route = navigator.current()
        composer.emitGroup("NavHost", route.toString()) {}
    }
}
