// Stand-in for kotlin.Unit as seen from Java (renamed): the one INSTANCE.
package units

class Token private constructor() {
    companion object {
        @JvmField
        val INSTANCE = Token()
    }
}
