/*
 * Handles clicks on the dialog's two main buttons by running the primary or secondary callback
 * from its params, if set, then dismissing the dialog.
 */
package app.cleandialog

import android.view.View

class DialogButtonListener(
    private val dialog: TapToCleanDialog,
    private val which: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Only index 0 runs the primary callback; any other value, such as 1, runs the secondary
        // one.
        when (which) {
            0 -> {
                dialog.params.onPrimaryClick?.invoke()
                dialog.dismissInternal(false, false)
            }
            else -> {
                dialog.params.onSecondaryClick?.invoke()
                dialog.dismissInternal(false, false)
            }
        }
    }
}
