// Stand-in for Compose's FontWeight (renamed): a weight from 1 to 1000; i = bold (700).
package D0

/**
 * No range check here; Compose's FontWeight throws for a weight outside 1 to 1000.
 */
class z_2(@JvmField val weight: Int) {
    companion object {
        @JvmField val i = z_2(700)
    }
}
