/*
 * Receives a possibly null certification result and rebinds the fragment's submit button, so each
 * click works with the latest result.
 */
package app.login.agreement

import android.widget.Button
import app.di.ResourceIds
import net.fenvinex.lastmile.riderplus.common.model.CertResult

class CertResultHandler(
   val fragment: LoginAgreementFragment
) : (CertResult?) -> Unit {
   override fun invoke(certResult: CertResult?) {
      fragment.requireView().findViewById<Button>(ResourceIds.submitButton)
         .setOnClickListener(SubmitClickListener(this, certResult))
   }
}
