package app.home.prompt

import android.widget.Toast
import app.game.ShareDialogAction
import com.torvivia.kukukube.R
import com.torvivia.kukukube.presentation.home.HomeFragment

/**
 * The home screen's callbacks, chosen by [kind]:
 * - 3 → tells that no app could open a link
 * - 4 → starts a normal game
 * - 5 → starts a pro-mode game
 * - 6 → opens the other app's store page
 * - else → opens this app's store page
 */
class ClickHandler(private val fragment: HomeFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // requireContext throws if the fragment is detached when the callback runs.
            3 -> Toast.makeText(fragment.requireContext(), R.string.home_open_link_failed, Toast.LENGTH_SHORT).show()
            4 -> HomeFragment.navigateWithProMode(fragment, false)
            5 -> HomeFragment.navigateWithProMode(fragment, true)
            // Both store pages use ShareDialogAction kind 1; only the link differs.
            6 -> ShareDialogAction(fragment, HomeFragment.getOtherAppLink(), 1).invoke()
            else -> ShareDialogAction(fragment, fragment.requireContext().packageName, 1).invoke()
        }
    }
}
