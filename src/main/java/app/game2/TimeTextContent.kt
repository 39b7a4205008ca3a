/*
 * Forwards a time value and its color callback to com.bumptech.glide.c_2.e, with the stored flags
 * or-ed with 1.
 */
package app.game2

class TimeTextContent(
    private val time: Int,
    private val changedFlags: Int,
    private val getTimeTextColor: (Int) -> Any?,
) : (H.p_2, Int) -> Unit {

    override operator fun invoke(composer: H.p_2, changed: Int) {
        com.bumptech.glide.c_2.e(time, getTimeTextColor, composer, H.d_2.N(changedFlags or 1))
    }
}
