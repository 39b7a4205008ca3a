/*
 * Acts on the back-press decision. A detached fragment is ignored, any value but true closes the
 * activity, and true shows a dialog offering to play or to leave.
 */
package homestate

import app.cleandialog.DialogBuilder
import app.cleandialog.TapToCleanDialog
import com.torvivia.kukukube.R
import com.torvivia.kukukube.presentation.home.HomeFragment

/**
 * Acts on the back-press decision: either asks whether to play a round before leaving, or leaves.
 */
class ReminderCallback(private val kind: Int, private val fragment: HomeFragment) : (Any?) -> Any? {
    override fun invoke(shouldAsk: Any?): Any? {
        // Without this guard, requireActivity below would throw once the fragment is detached.
        if (!fragment.isAdded) return Unit
        if (shouldAsk != true) {
            fragment.requireActivity().finish()
            return Unit
        }
        val params = DialogBuilder()
        params.messageRes = R.string.home_prompt_message
        params.primaryTextRes = R.string.home_play
        params.onPrimaryClick = { HomeFragment.navigateWithProMode(fragment, false) }
        params.secondaryTextRes = R.string.home_prompt_leave
        // Leave uses activity?, so a click after detaching does nothing.
        params.onSecondaryClick = { fragment.activity?.finish() }
        val dialog = TapToCleanDialog()
        dialog.params = params
        dialog.show(fragment.parentFragmentManager)
        return Unit
    }
}
