/*
 * Keeps the score, seconds left, navigate-up and time-color callbacks and a modifier, and replays
 * them into com.bumptech.glide.c_2.b with the stored flags, 1 or-ed in.
 */
package app.game2

class ScreenBodyContent(
    private val score: Int,
    private val secondsLeft: Int,
    private val navigateUp: () -> Unit,
    private val getTimeTextColor: (Int) -> Any?,
    private val modifier: T.l_2,
    private val changedFlags: Int,
) : (H.p_2, Int) -> Unit {

    override operator fun invoke(composer: H.p_2, changed: Int) {
        com.bumptech.glide.c_2.b(
            score,
            secondsLeft,
            navigateUp,
            getTimeTextColor,
            modifier,
            composer,
            H.d_2.N(changedFlags or 1),
        )
    }
}
