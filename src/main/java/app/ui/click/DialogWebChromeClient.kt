/*
 * Replaces the WebView's JavaScript alert, confirm and prompt boxes with app dialogs shown through
 * ViewUtils.showDialog, bound to the given lifecycle owner. Each handler returns true at once, so
 * the page's call stays pending until a button or dismissal settles the JsResult. The positive
 * button confirms, while the negative button and dismissal cancel. Prompt also inflates a view
 * holding the message and an input filled with the page's default value, and that input's text
 * goes back to the page on confirm. The class is open so subclasses can add other WebChromeClient
 * callbacks.
 */
package app.ui.click

import util.ViewUtils
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView

import app.dialog.AlertButton

import net.fenvinex.lastmile.riderplus.R

open class DialogWebChromeClient(
    val context: Context,
    val lifecycleOwner: androidx.lifecycle.LifecycleOwner
) : WebChromeClient() {
    override fun onJsAlert(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        ViewUtils.showDialog(context, lifecycleOwner) {
            titleResId = R.string.web_view_dialog_alert_title_default
            this.message = message
            positiveButton = AlertButton(R.string.web_view_dialog_positive) { onPositiveClick(result) }
            negativeButton = AlertButton(R.string.web_view_dialog_negative) { onNegativeClick(result) }
            dismissAction = { onDismiss(result) }
            cancelable = true
        }

        // Returning true tells WebView the app shows the dialog itself, so the result must later
        // be confirmed or cancelled, which the button and dismiss callbacks do.
        return true
    }

    private fun onPositiveClick(result: JsResult?) {
        result?.confirm()
    }

    private fun onNegativeClick(result: JsResult?) {
        result?.cancel()
    }

    /**
     * Dismissing counts as cancel, for example by back press since cancelable is true, so a page's
     * confirm() receives false.
     */
    private fun onDismiss(result: JsResult?) {
        result?.cancel()
    }

    override fun onJsConfirm(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        ViewUtils.showDialog(context, lifecycleOwner) {
            titleResId = R.string.web_view_dialog_confirm_title_default
            this.message = message
            positiveButton = AlertButton(R.string.web_view_dialog_positive) { onPositiveClick(result) }
            negativeButton = AlertButton(R.string.web_view_dialog_negative) { onNegativeClick(result) }
            dismissAction = { onDismiss(result) }
            cancelable = true
        }

        return true
    }

    /**
     * The view is inflated with no parent and is later handed to the dialog as customView, which
     * is why InflateParams is suppressed.
     */
    @SuppressLint("InflateParams")
    override fun onJsPrompt(
        view: WebView?,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: JsPromptResult?
    ): Boolean {
        val customView = with(LayoutInflater.from(context)) {
            inflate(R.layout.partial_dialog_prompt, null, false).apply {
                requireNotNull(findViewById<TextView>(android.R.id.text1)).run {
                    text = message
                    // A null or empty message hides the label instead of leaving a blank line
                    // above the input.
                    visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
                requireNotNull(findViewById<EditText>(android.R.id.text2)).run {
                    setText(defaultValue)
                }
            }
        }

        ViewUtils.showDialog(context, lifecycleOwner) {
            titleResId = R.string.web_view_dialog_prompt_title_default
            this.message = message
            positiveButton = AlertButton(R.string.web_view_dialog_positive) { onPositiveClick(result, customView) }
            negativeButton = AlertButton(R.string.web_view_dialog_negative) { onNegativeClick(result) }
            dismissAction = { onDismiss(result) }
            cancelable = true
            this.customView = customView
        }

        return true
    }

    // Returns the text typed into the prompt's input field to the page
    private fun onPositiveClick(result: JsPromptResult?, customView: View) {
        result?.confirm(customView.findViewById<EditText>(android.R.id.text2)!!.text.toString())
    }

    private fun onNegativeClick(result: JsPromptResult?) {
        result?.cancel()
    }

    private fun onDismiss(result: JsPromptResult?) {
        result?.cancel()
    }
}
