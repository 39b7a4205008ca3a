/*
 * Runs one configured action callback on click, then dismisses the owning dialog.
 */
package app.cleandialog

import X7.ActionCallback

import android.view.View

class ActionButtonListener(
    private val action: ActionCallback,
    private val dialog: TapToCleanDialog
) : View.OnClickListener {

    override fun onClick(view: View?) {
        action.invoke()
        dialog.dismissInternal(false, false)
    }
}
