// Other names the library internals give Compose's State and MutableState (stand-ins ValueState and MutableState).
package unnamed

typealias MutableValue = MutableState
typealias BooleanState = MutableState
typealias ReadableValue = ValueState
