package app.game

import androidx.activity.OnBackPressedCallback
import com.torvivia.kukukube.presentation.game.GameFragment

/** Back on the game screen leaves it the safe way. */
class GameBackAction(private val fragment: GameFragment) : OnBackPressedCallback(true) {
    /**
     * Enabled from construction, so it takes every back press while registered.
     */
    override fun handleOnBackPressed() {
        fragment.safelyNavigateUp()
    }
}
