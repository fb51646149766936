package unnamed

/** Calls [onPress] with the scope and the position of [change]. */
internal suspend fun dispatchPress(
    onPress: suspend (PressHandlerScope, PointerOffset) -> Unit,
    scope: PressHandlerScope,
    change: PointerChange,
) {
    // Only the position of the change is passed on, not the change itself.
    onPress(scope, change.position)
}
