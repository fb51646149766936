package unnamed

import androidx.lifecycle.ViewModel
import photo.organizer.tem.MainActivity
import photo.organizer.tem.navigation.Route

/**
 * The app's root composable: hosts the navigation and composes the destination on top of the back
 * stack. Destinations whose screens this app holds compose them; the others show only their name.
 */
object AppContent : ContentLambda {
    override fun invoke(composer: UiComposer, changed: Int) {
        // The host context must be MainActivity; under any other activity this cast throws.
        val activity = composer.host.context as MainActivity
        // The application must implement ComponentHolder and return an AppComponent.
        val component = (activity.application as ComponentHolder).component() as AppComponent
        val navigator = component.navigatorProvider.get() as NavigatorState
        val route = navigator.current()
        val entry = BackStackEntry(route)
        // Keyed by the route's text, so each destination gets its own group.
        composer.emitGroup("NavHost", route.toString()) {
            // Below the start destination, back pops the back stack.
            if (navigator.entries().size > 1) BackHandling.register(true, { navigator.popBackStack() }, composer, 0)
            // Keyed by the route's class name, so switching destination starts a fresh group
            // instead of reusing the old one's state.
            composer.startRestartGroup(route.javaClass.name.hashCode())
            when (route) {
                Route.Dashboard -> {
                    ReviewContent.show(viewModel(activity, PhotoReviewViewModel::class.java), navigator, composer)
                    val model = viewModel(activity, RouteModel::class.java)
                    CleanupRouteAction(navigator, model).invoke(AnimatedScope.INSTANCE, entry, composer, 0)
                    DashboardStats.show(model, composer)
                }
                is Route.CleanupResult ->
                    CleanupRouteAction(viewModel(activity, RouteModel::class.java), navigator, 0.toByte()).invoke(AnimatedScope.INSTANCE, entry, composer, 0)
                // The pager's finish is stored, so later launches start at the Dashboard, and the Dashboard replaces it.
                Route.Onboarding -> OnboardingPager({
                    (component.appPreferencesProvider.get() as AppPreferences).putBoolean("onboarding.completed", true)
                    navigator.backStack.setValue(listOf(Route.Dashboard))
                }, composer, 0)
                Route.Settings -> SettingsContent.show(viewModel(activity, Settings::class.java), composer)
                Route.LanguagePicker -> LanguageContent.show(viewModel(activity, Settings::class.java), composer)
                Route.Archive -> {
                    val model = viewModel(activity, ArchiveModel::class.java)
                    // Loads once: isLoaded stays true after the first load, so recomposition does
                    // not query again.
                    if (!(model.state.value as ArchiveState).isLoaded) model.load()
                    ArchiveGrid.show(model, composer)
                }
                else -> {}
            }
            composer.endRestartGroup()
        }
    }

    /** The activity's view model of that class, built by its factory (hiltViewModel's role). */
    fun <T : ViewModel> viewModel(activity: MainActivity, modelClass: Class<T>): T {
        // The same key format as ViewModelProvider's default, so this finds instances that other
        // callers created under the default key.
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.name
        val provider = ModelProvider(activity.viewModelStore, activity.defaultModelFactory(), activity.defaultExtras())
        // cast throws if the store holds another class under this key.
        return modelClass.cast(provider.get(KClassRef(modelClass), key))
    }
}
