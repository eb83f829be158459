/*
 * Button callback for a JavaScript alert dialog: caseIndex 0 confirms the owner's pending result,
 * 1 and 2 cancel it, and other indexes throw NullPointerException; a null result makes the call do
 * nothing.
 */
package unnamed

import app.rider.client.main.ui.web.DialogChromeClient

class JsDialogHandlerA(
    @JvmField val caseIndex: Int,
    @JvmField val owner: Any?
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
            (owner as DialogChromeClient.AlertDialogLambda).result?.confirm()
        }
            1 -> {
            (owner as DialogChromeClient.AlertDialogLambda).result?.cancel()
        }
            2 -> {
            (owner as DialogChromeClient.AlertDialogLambda).result?.cancel()
        }
            else -> throw NullPointerException()
        }
    }
}
