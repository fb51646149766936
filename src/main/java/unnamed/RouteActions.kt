package unnamed

import photo.organizer.tem.navigation.Route

/** The cleanup content's navigation actions: kind 5 settings, 6 archive, 7 language, 8 swipe sensitivity. */
class NavAction(private val navigator: NavigatorState, private val kind: Byte) : ProvidedValueFactory {
    override fun create(): Any {
        // Any kind other than 5, 6 or 7 takes the else branch and opens swipe sensitivity.
        navigator.navigate(
            when (kind.toInt()) {
                5 -> Route.Settings
                6 -> Route.Archive
                7 -> Route.LanguagePicker
                else -> Route.SwipeSensitivity
            },
        )
        // The factory's value is the navigation it causes; Unit is returned only to satisfy
        // create().
        return Unit
    }
}

/** The cleanup content's model action (kind 4): refresh the freed total. */
class RouteAction(private val model: RouteModel, private val kind: Byte) : ProvidedValueFactory {
    override fun create(): Any {
        model.refresh()
        return Unit
    }
}

/** The cleanup summary's way out (kind 4): back to where the cleanup started, with a fresh total. */
class Placer(private val navigator: NavigatorState, private val model: RouteModel, private val kind: Byte) : ProvidedValueFactory {
    override fun create(): Any {
        // Leaves the summary first, then rereads the total, so the screen returned to gets the
        // fresh figure.
        navigator.popBackStack()
        model.refresh()
        return Unit
    }
}
