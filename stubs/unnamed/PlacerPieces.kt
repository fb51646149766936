// Stand-ins for an unidentified renamed library piece that DefaultPlacer extends: a base with three numbers and a
// place step, the frame of values it reads by index, the target it sets three values on, and the constraints it is given.
package unnamed

/** The base: three numbers kept as given, and the step that moves values from a frame to a target. */
abstract class Dimens(@JvmField val major: Int, @JvmField val minor: Int, @JvmField val patch: Int) {
    abstract fun place(frame: Frame, target: PlacementTarget, layout: Layout, constraints: Constraints, measure: Measure)
}

/** Values read by index. */
class Frame(@JvmField val values: FloatArray) {
    fun get(index: Int): Float = values[index]
}

/** Three values set together. */
class PlacementTarget {
    @JvmField
    var x = 0f

    @JvmField
    var y = 0f

    @JvmField
    var z = 0f

    fun set(x: Float, y: Float, z: Float) {
        this.x = x
        this.y = y
        this.z = z
    }
}

/** The constraints a place step is given; nothing of them is read. */
class Constraints
