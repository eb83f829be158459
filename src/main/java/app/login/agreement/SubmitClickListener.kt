/*
 * Handles taps on the agreement submit button, using the certification result captured when the
 * listener was set. Inside the block handed to validateAgreementsAndRun, agreements are submitted
 * unless certification is required and no result exists. In that case an analytics event is logged
 * and a dialog is shown whose action opens certification.
 */
package app.login.agreement

import android.view.View
import app.analytics.category.ConsentScreen
import net.fenvinex.lastmile.riderplus.common.model.CertResult
import net.fenvinex.lastmile.riderplus.domain.model.LoginAgreement
import util.ViewUtils

class SubmitClickListener(
   private val owner: CertResultHandler,
   private val certResult: CertResult?
) : View.OnClickListener {
   override fun onClick(view: View) {
      val fragment = owner.fragment
      LoginAgreementFragment.validateAgreementsAndRun(fragment) {
         // True if at least one passed agreement needs certification; an empty list gives false.
         val certificationRequired = fragment.args.agreements.any(LoginAgreement::certificationRequired)

         if (certificationRequired) {
            // Certification is needed but not done yet: ask the user to certify first
            if (certResult == null) {
               val eventLog = ConsentScreen.CheckAgreementsClick("노출")
               eventLog.label = "본인인증필요_팝업"
               eventLog.show()

               ViewUtils.showDialog(fragment, CertRequiredDialog {
                  LoginAgreementFragment.openCertification(fragment)
               })
            } else {
               LoginAgreementFragment.submitAgreements(fragment)
            }
         } else {
            LoginAgreementFragment.submitAgreements(fragment)
         }
      }
   }

}
