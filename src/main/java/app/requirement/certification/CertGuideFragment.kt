/*
 * Shows the certification guide step inside a parent RequirementFragment, which it casts to
 * directly, so hosting it elsewhere fails with a ClassCastException. The proceed button is bound
 * to AgentCertificationClickListener. A result delivered with request code 1000 is stored on the
 * parent, and then the parent shows the required step. Scrolling and step-indicator updates are
 * also routed to the parent.
 */
package app.requirement.certification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.widget.NestedScrollView
import app.analytics.PageViewLogDispatcher
import app.analytics.category.IdentityVerificationGuideScreen
import app.analytics.log.PageViewLog2
import app.di.ResourceIds
import app.mvrx.fragment.BaseFragment
import app.nav.result.NavResultCallback
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.common.model.CertResult
import net.fenvinex.lastmile.riderplus.presentation.fragment.requirement.RequirementFragment
import util.ViewUtils

class CertGuideFragment : BaseFragment(), NavResultCallback {

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)

      // Logs a page view each time the fragment is created, including after recreation.
      ViewUtils.logPageView(PageViewLog2.PageViewLogBuilder("본인인증_안내", PageViewLogDispatcher), this)
   }

   override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
   ): View? {
      return inflater.inflate(R.layout.fragment_cert_guide, container, false)
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      requireView().findViewById<Button>(ResourceIds.proceedButton)!!
         .setOnClickListener(AgentCertificationClickListener(this))

      (parentFragment as RequirementFragment).updateIndicatorBackground(0)

      val scrollView = requireView().findViewById<NestedScrollView>(ResourceIds.scrollView)!!
      scrollView.setOnScrollChangeListener(RequirementScrollListener(this))
   }


   override fun onResult(requestCode: Int, result: Bundle?) {
      // Only request code 1000 is handled; any other code is ignored.
      when(requestCode) {
         1000 -> {
            // A missing bundle or a missing cert_result entry returns early, leaving the parent
            // unchanged.
            val certResult = result?.getParcelable<CertResult>("cert_result") ?: return
            val requirementFragment = parentFragment as RequirementFragment
            IdentityVerificationGuideScreen.createEvent("인증").apply {
               label = "본인인증_정보저장"
            }.show()
            requirementFragment.certResult = certResult
            requirementFragment.showRequiredStep()
         }
      }

   }

   companion object {
      /**
       * Forwards the index to the parent's updateIndicatorBackground, as onViewCreated does with
       * 0.
       */
      @JvmStatic
      fun updateRequirementStep(
         fragment: CertGuideFragment,
         newRequirementStepIndex: Int
      ) = (fragment.parentFragment as RequirementFragment).updateIndicatorBackground(
         newRequirementStepIndex
      )
   }
}
