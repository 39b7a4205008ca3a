/*
 * Holds the pro-mode flag given to the game screen, which fromBundle rebuilds from a Bundle.
 */
package app.game

import android.os.Bundle

data class GameFragmentArgs(
    /**
     * Whether the game is launched in pro mode.
     */
    val isProMode: Boolean,
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameFragmentArgs {
            bundle.classLoader = GameFragmentArgs::class.java.classLoader
            // A missing key yields false, the same value getBoolean itself returns by default.
            val isProMode = if (bundle.containsKey("isProMode")) bundle.getBoolean("isProMode") else false
            return GameFragmentArgs(isProMode)
        }
    }
}
