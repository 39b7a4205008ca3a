/*
 * Passes the home screen's callbacks to F2.k_2.a unchanged, using T.i_2.b whenever modifier is
 * null.
 */
package app.screen

/** The home screen's entry composable. */
object ComposeScreen {
    @JvmStatic
    fun Content(modifier: T.l_2?, onPlay: () -> Unit, onProMode: () -> Unit, onOtherApp: () -> Unit, onRate: () -> Unit, composer: H.p_2, changed: Int) {
        F2.k_2.a(modifier ?: T.i_2.b, onPlay, onProMode, onOtherApp, onRate, composer, changed)
    }
}
