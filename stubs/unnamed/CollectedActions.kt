// Stand-ins for the values two of ScopedFlowTask's collectors receive (renamed, unidentified): a text field's
// actions (kind 3) and a gesture's events with the modes they set (kind 4). A singleton is INSTANCE, as the files name it.
package unnamed

sealed interface TextAction

class TextSubmit(@JvmField val payload: Any?) : TextAction

enum class TextReset : TextAction { INSTANCE }

/** Restores text, or the initial text when it is null. */
class TextRestore(@JvmField val text: String?) : TextAction

sealed interface GestureEvent

enum class GestureStart : GestureEvent { INSTANCE }

enum class GestureStop : GestureEvent { INSTANCE }

class GestureMove(@JvmField val x: Float, @JvmField val y: Float) : GestureEvent

class GestureRelease(@JvmField val count: Int) : GestureEvent

enum class ModeActive { INSTANCE }

enum class ModeIdle { INSTANCE }

enum class ModeReset { INSTANCE }

/** The first move after the flag is set goes to primary, later ones to secondary. */
class CallbackPair(@JvmField val primary: Any?, @JvmField val secondary: Any?)
