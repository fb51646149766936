// Stand-in for Compose's IntSize under its renamed name (tp1): a is the packed size, width in the high 32 bits,
// height in the low ones.
package unnamed

class tp1(@JvmField val a: Long)
