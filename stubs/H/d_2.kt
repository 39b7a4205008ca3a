// Stand-in for Compose runtime's merged static holder (renamed): updateChangedFlags (N), mutableStateOf (E).
package H

object d_2 {
    // Each parameter has 3 bits from bit 1; a restarted call sees a Static (0b011) parameter as Same (0b001).
    @JvmStatic
    fun N(flags: Int): Int {
        var out = flags
        var shift = 1
        while (shift < 31) {
            if ((flags shr shift) and 3 == 3) out = out and (2 shl shift).inv()
            shift += 3
        }
        return out
    }

    // mutableStateOf(value, policy).
    @JvmStatic
    fun E(value: Any?, policy: Any?): f0_2 = f0_2(value, policy)
}
