/*
 * Sends the message chosen in the SMS dialog. It builds an ACTION_SENDTO intent with an smsto URI
 * built from owner.message and the chosen text as body, logs the confirm event, then opens the SMS
 * app.
 */
package app.order.detail

import android.content.Intent
import android.net.Uri
import app.analytics.category.SendTextPopupScreen

internal class SendSmsAction (private val owner: SendSmsDialogLambda) : () -> Unit {
    override fun invoke() {
        val sendIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("smsto:" + owner.message)
            putExtra("sms_body", owner.selectionRef.element)
        }

        SendTextPopupScreen.createEvent("클릭")
                .apply { label = "문자_보내기_확인" }
                .withParams("orderId" to owner.order.id, "selectedMessage" to owner.selectionRef.element)
                .show()

        // Starting only when some activity resolves the intent avoids ActivityNotFoundException;
        // otherwise nothing is launched.
        if (sendIntent.resolveActivity(owner.context.packageManager) != null) {
            owner.context.startActivity(sendIntent)
        }
    }
}
