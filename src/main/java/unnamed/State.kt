package unnamed

/** The settings as the language picker reads them: the chosen language. */
data class State(@JvmField val language: Language)
