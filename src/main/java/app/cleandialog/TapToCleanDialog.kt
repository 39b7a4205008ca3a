package app.cleandialog

import F1.DialogFragment
import androidx.fragment.app.FragmentManager

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView

import m9.CrashLogger

/**
 * Dialog fragment showing a message with positive, negative and extra action buttons,
 * configured through [params]. It is not cancelled by touches outside the dialog.
 */
class TapToCleanDialog : DialogFragment() {

    internal lateinit var params: DialogBuilder

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // Without params (such as after process recreation) there is nothing to show, so the
        // dialog closes itself and no layout is inflated.
        if (!this::params.isInitialized) {
            dismissInternal(false, false)
            return null
        }
        return inflater.inflate(R.layout.nc_layout_tap_to_clean_dialog, container)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The dialog is still returned here because this method must supply a non-null Dialog.
        if (!this::params.isInitialized) {
            dialog.dismiss()
            return dialog
        }
        // Background: a drawable resource if given, otherwise a translucent color
        val window = dialog.window
        // A backgroundRes of -1 means no drawable resource, so the color drawable with
        // alpha is used.
        val background = if (params.backgroundRes != -1) {
            resources.getDrawable(params.backgroundRes, null)
        } else {
            ColorDrawable(params.color).also {
                it.alpha = params.alpha
            }
        }
        window?.setBackgroundDrawable(background)
        isCancelable = params.cancelable

        // Only outside touches are disabled; the dialog can still be closed through its buttons.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onResume() {
        super.onResume()
        // Without params the dialog is already closing itself, so there is no size to set.
        if (!this::params.isInitialized) return
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // From Android R onward the window metrics bounds give the size; older versions
                // use the deprecated display size.
                val size = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                    val bounds = window.windowManager.currentWindowMetrics.bounds
                    Point(bounds.width(), bounds.height())
                } else {
                    val p = Point()
                    @Suppress("DEPRECATION")
                    window.windowManager.defaultDisplay.getSize(p)
                    p
                }
                // A sizePx of -1 means 75% of the width, so a 1080 px wide window gives
                // 810 px. Otherwise the margin comes off both sides, so 1080 with 60 gives 960.
                if (params.sizePx == -1) {
                    window.setLayout((size.x * 0.75).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
                } else {
                    val offset = params.sizePx
                    window.setLayout(size.x - offset * 2, WindowManager.LayoutParams.WRAP_CONTENT)
                }
                window.setGravity(Gravity.CENTER)
            }
        }
    }

    override fun onViewCreated(view: View) {
        // This guard matches the one in onCreateView for the case where params was never set.
        if (!this::params.isInitialized) {
            dismissInternal(false, false)
            return
        }
        val btnPos = view.findViewById<Button?>(R.id.dialog_button_positive)
        btnPos?.setOnClickListener(DialogButtonListener(this, 0))
        val btnNeg = view.findViewById<Button?>(R.id.dialog_button_negative)
        // Only visibility is set here; setTextOrHide below can still hide the button if
        // secondaryTextRes is -1.
        btnNeg?.visibility = if (params.showNegativeButton) View.VISIBLE else View.GONE
        btnNeg?.setOnClickListener(DialogButtonListener(this, 1))
        for ((id, callback) in params.buttonActions) {
            val btn = view.findViewById<Button?>(id)
            btn?.setOnClickListener(ActionButtonListener(callback, this))
        }
        val text = view.findViewById<TextView?>(R.id.dialog_message_text)
        text?.movementMethod = ScrollingMovementMethod.getInstance()

        val smallText = view.findViewById<TextView?>(R.id.dialog_small_message_text)
        // The small text is limited to one line, while the main message scrolls.
        smallText?.maxLines = 1

        // Buttons text
        setTextOrHide(view, R.id.dialog_button_positive, params.primaryTextRes, params.positiveUppercase)
        setTextOrHide(view, R.id.dialog_button_negative, params.secondaryTextRes, params.negativeUppercase)

        // Small text (optional)
        setTextOrHide(view, R.id.dialog_small_message_text, params.titleRes, false)

        // Big message text
        val messageId = params.messageRes
        val messageString = params.message
        val dialogText = view.findViewById<TextView?>(R.id.dialog_message_text)
        if (dialogText != null) {
            when {
                // A message resource takes precedence over the string. If neither is set, the
                // layout's text is kept.
                messageId != -1 -> dialogText.text = dialogText.context.resources.getText(messageId)
                !TextUtils.isEmpty(messageString) -> dialogText.text = messageString
                else -> {}
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // onDismiss can run without params after a self-dismiss, so the callback is only invoked
        // when params is set.
        if (this::params.isInitialized) {
            params.onDismiss?.invoke()
        }
    }

    /**
     * Shows this dialog as the single instance under its tag.
     * Any existing dialog with the same tag is dismissed first.
     *
     * @param fragmentManager FragmentManager for showing fragments.
     */
    fun showSingle(fragmentManager: FragmentManager) {
        // Any earlier instance under the same tag is dismissed first, so only one of these dialogs
        // is shown at a time.
        val current = fragmentManager.findFragmentByTag(DIALOG_TAG) as? TapToCleanDialog
        current?.dismissInternal(false, false)
        // Exceptions from show are logged rather than thrown, so the caller carries on if showing
        // fails.
        try {
            show(fragmentManager, DIALOG_TAG)
        } catch (e: Exception) {
            CrashLogger.log(e)
        }
    }

    companion object {
        @JvmStatic
        fun setTextOrHide(view: View, id: Int, textRes: Int, toUppercase: Boolean) {
            val textView = view.findViewById<TextView?>(id)
            if (textView != null) {
                if (textRes != -1) {
                    val str: CharSequence = if (toUppercase) {
                        textView.context.resources.getText(textRes).toString().uppercase()
                    } else {
                        textView.context.resources.getText(textRes)
                    }
                    textView.text = str
                } else {
                    textView.visibility = View.GONE
                }
            }
        }

        private const val DIALOG_TAG = "TapToCleanDialogFragment"
    }
}
