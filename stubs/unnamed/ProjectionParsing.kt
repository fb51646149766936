// Stand-ins for the Media3 pieces (renamed) that ProjectionDecoder reads a 360° video's
// projection box with: ParsableByteArray (ParsableBytes), Util.inflate (InflateUtil), ParsableBitArray (BitReader) and
// Projection.SubMesh / Projection.Mesh (MeshPart, ProjectionMesh).
package unnamed

import java.util.zip.DataFormatException
import java.util.zip.Inflater

/** Big-endian reads from a byte array between a position and a limit. */
class ParsableBytes @JvmOverloads constructor(@JvmField var data: ByteArray = ByteArray(0)) {
    @JvmField var position = 0
    @JvmField var limit = data.size

    fun readUnsignedByte(): Int = data[position++].toInt() and 0xff

    fun skipBytes(count: Int) {
        position += count
    }

    fun readInt(): Int = (readUnsignedByte() shl 24) or (readUnsignedByte() shl 16) or (readUnsignedByte() shl 8) or readUnsignedByte()

    fun setPosition(position: Int) {
        // No bounds check here; Media3's ParsableByteArray rejects a position outside 0 to limit.
        this.position = position
    }
}

object InflateUtil {
    /** Inflates input's unread bytes into output (from 0 to its new limit); false when the data is not a whole deflate stream. */
    @JvmStatic
    fun inflate(input: ParsableBytes, output: ParsableBytes, inflater: Inflater): Boolean {
        val left = input.limit - input.position
        if (left <= 0) return false
        if (output.data.size < left) output.data = ByteArray(left * 2)
        inflater.setInput(input.data, input.position, left)
        try {
            var size = 0
            while (true) {
                size += inflater.inflate(output.data, size, output.data.size - size)
                if (inflater.finished()) {
                    output.position = 0
                    output.limit = size
                    return true
                }
                if (inflater.needsDictionary() || inflater.needsInput()) return false
                if (size == output.data.size) output.data = output.data.copyOf(size * 2)
            }
        } catch (e: DataFormatException) {
            return false
        } finally {
            inflater.reset()
        }
    }
}

/** Reads numbers of up to 32 bits, most significant bit first, from the first length bytes of data. */
class BitReader(private val length: Int, private val data: ByteArray) {
    private var bitPosition = 0

    fun setPosition(position: Int) {
        bitPosition = position
    }

    fun getPosition(): Int = bitPosition

    fun readBits(count: Int): Int {
        var value = 0
        repeat(count) {
            check(bitPosition < length * 8) { "read past the data" }
            val bit = (data[bitPosition shr 3].toInt() shr (7 - (bitPosition and 7))) and 1
            value = (value shl 1) or bit
            bitPosition++
        }
        return value
    }
}

/** One part of a projection mesh: its texture, its GL draw mode and its vertices (x, y, z) and texture coordinates (u, v). */
class MeshPart(@JvmField val textureId: Int, @JvmField val drawMode: Int, @JvmField val positions: FloatArray, @JvmField val texCoords: FloatArray)

class ProjectionMesh(@JvmField val parts: Array<MeshPart>)
