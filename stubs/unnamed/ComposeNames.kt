// Stand-in names for Compose pieces under their renamed names: kh2 is the Compose stand-in's MutableState, tp1 the boxed
// IntSize (a is the packed size: width in the high 32 bits, height in the low ones).
package unnamed

typealias kh2 = MutableState

class tp1(@JvmField val a: Long)
