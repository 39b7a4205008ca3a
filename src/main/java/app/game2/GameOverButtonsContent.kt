/*
 * Holds the final score, best score, three button callbacks and a modifier, and replays them into
 * com.bumptech.glide.e_2.a whenever the composer invokes it.
 */
package app.game2

class GameOverButtonsContent(
    private val score: Int,
    private val bestScore: Int,
    private val onRetryClicked: () -> Unit,
    private val onQuitClicked: () -> Unit,
    private val onShareClicked: () -> Unit,
    private val modifier: T.l_2,
    private val changedFlags: Int,
) : (H.p_2, Int) -> Unit {

    override operator fun invoke(composer: H.p_2, changed: Int) {
        // The stored flags, not the incoming changed, are passed on, always with 1 or-ed in.
        com.bumptech.glide.e_2.a(
            score,
            bestScore,
            onRetryClicked,
            onQuitClicked,
            onShareClicked,
            modifier,
            composer,
            H.d_2.N(changedFlags or 1),
        )
    }
}
