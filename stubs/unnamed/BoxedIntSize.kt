// Stand-in for Compose's IntSize (renamed), boxed: the packed size, width in the high 32 bits, height in the low ones.
package unnamed

class BoxedIntSize(@JvmField val packedValue: Long)
