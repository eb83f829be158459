/*
 * Shows one agreement's content in a WebView and lets the rider pick a dated version or change an
 * optional agreement. onCreate logs the page view and subscribes handler objects to view model
 * state properties; these handlers are given this fragment so they can update its views.
 * onViewCreated builds the version menu and configures the WebView. navigateToCert opens the
 * certification screen with request code 1001, and onResult stores the returned result and
 * resubmits with agree set to true. Back presses walk back through the WebView history before the
 * screen is left.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.settings.agreement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.widget.PopupMenu
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.isVisible
import app.analytics.PageViewLogDispatcher
import app.analytics.log.PageViewLog2.PageViewLogBuilder
import app.dorrotec.detail.ActivityResultLambda
import app.dorrotec.detail.AgreementChangedLambda
import app.mvrx.fragment.BaseFragment
import app.error.dialog.DialogErrorHandler
import app.cert.CertArgs
import app.cert.CertificationStep
import app.dorrotec.detail.AgreeRadioStateLambda
import app.dorrotec.detail.AgreedProperty
import app.dorrotec.detail.AgreementDownloadListener
import app.dorrotec.detail.AgreementMenuItemClickListener
import app.dorrotec.detail.AgreementPermissionChecker
import app.dorrotec.detail.CertResultHandlerLambda
import app.dorrotec.detail.CertResultProperty
import app.dorrotec.detail.ContentBindingLambda
import app.dorrotec.detail.ErrorDialogLambda
import app.dorrotec.detail.ProgressWebChromeClient
import app.dorrotec.detail.SelectedContentProperty
import app.dorrotec.detail.SignAsyncProperty
import app.nav.result.NavResultCallback
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_informed_agreement_detail.*
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.common.model.CertResult
import net.fenvinex.lastmile.riderplus.domain.model.AgreementType
import util.ViewUtils

class DorroTecDetailFragment : BaseFragment(), NavResultCallback {

    @Inject
    lateinit var viewModelFactory: DorroTecDetailViewModel.Factory
    @Inject
    lateinit var dialogErrorResolution: DialogErrorHandler

    val args: DorroTecDetailArgs by args()
    val viewModel: DorroTecDetailViewModel by fragmentViewModel()
    /**
     * Built only when the version menu first formats a date, using the device's default locale.
     */
    val dateFormat = lazy { SimpleDateFormat("yyyy년 MM월 dd일", Locale.getDefault()) }

    /**
     * Enabled from the start, so it handles every back press while it is registered.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The fragment is popped off the navigation stack only once the WebView has no page
            // left to go back to.
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                androidx.navigation.fragment.NavHostFragment.findNavController(this@DorroTecDetailFragment).popBackStack()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewUtils.logPageView(
            PageViewLogBuilder("약관정보_상세", PageViewLogDispatcher)
                .apply { custom = "agreementId: ${args.agreement.id}" },
            this
        )

        // Each selectSubscribe fires only when its own state property changes.
        viewModel.selectSubscribe(AgreedProperty.instance, subscriber = AgreeRadioStateLambda(this))
        viewModel.selectSubscribe(CertResultProperty.instance, subscriber = CertResultHandlerLambda(this))
        viewModel.selectSubscribe(SelectedContentProperty.instance, subscriber = ContentBindingLambda(this))
        // uniqueOnly("signAsync") stops a sign result that was already handled from being
        // delivered again after re-subscription. A failure goes to the error dialog handler and a
        // success goes to the agreement-changed handler.
        viewModel.asyncSubscribe(
            SignAsyncProperty.instance,
            uniqueOnly("signAsync"),
            ErrorDialogLambda(this),
            AgreementChangedLambda(this)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_informed_agreement_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // historyRequired is nullable, so only an explicit true shows the version picker. Both
        // null and false hide it.
        spinnerButton.isVisible = args.agreement.historyRequired == true
        agreementModifyFrame.isVisible = args.agreement.type == AgreementType.OPTIONAL
        PopupMenu(ContextThemeWrapper(requireContext(), R.style.Widget_VroongApp_PopupMenu_Agreement), spinnerButton).apply {
            // Menu item ids are indices into contents, so the click listener can map an item back
            // to its version. For example, three contents give items 0, 1 and 2, each titled with
            // its formatted date.
            args.agreement.contents.forEachIndexed { idx, item ->
                menu.add(0, idx, 0, dateFormat.value.format(item.date))
            }
            setOnMenuItemClickListener(AgreementMenuItemClickListener(this@DorroTecDetailFragment))
            // The menu is built once per view, and each button click just shows it again.
            spinnerButton.setOnClickListener {
                show()
            }
        }
        // Third-party cookies are accepted for this WebView only.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        webView.settings.apply {
            javaScriptEnabled = true
            allowContentAccess = true
            setAppCacheEnabled(false)
            loadsImagesAutomatically = true
            setSupportZoom(false)
            builtInZoomControls = false
            loadWithOverviewMode = true
            defaultTextEncodingName = "UTF-8"
            javaScriptCanOpenWindowsAutomatically = true
            setSupportMultipleWindows(false)
            allowUniversalAccessFromFileURLs = false
            allowFileAccess = true
            allowFileAccessFromFileURLs = false
        }
        webView.setDownloadListener(AgreementDownloadListener(this))
        webView.webChromeClient = ProgressWebChromeClient(this, requireContext(), viewLifecycleOwner)
        webView.webViewClient = AgreementPermissionChecker(
            this,
            requireContext().packageManager,
            ActivityResultLambda(this)
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registered against viewLifecycleOwner, so the callback is removed when the view is
        // destroyed and added again when it is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResult(requestCode: Int, result: Bundle?) {
        // Only the certification request started by navigateToCert is handled here
        if (requestCode != 1001) {
            return
        }
        // A null bundle or a missing key gives null, and that null is still stored as the cert
        // result before resubmitting.
        val certResult = result?.getParcelable<CertResult>("cert_result")
        viewModel.setCertResult(certResult)
        // The view model ignores this call if a signing request is already loading.
        viewModel.submitAgreement(true)
    }

    /**
     * The request code 1001 passed here must match the check in onResult, or the returned result
     * is ignored.
     */
    fun navigateToCert() {
        ViewUtils.navigateTo(
            this,
            R.id.action_dorroTecDetailFragment_to_certFragment,
            ViewUtils.toBundle(CertArgs(CertificationStep.AGREEMENT, 1001))
        )
    }

    companion object {
        /**
         * Static entry point that lets code outside the class start certification for a given
         * fragment.
         */
        @JvmStatic
        fun navigateToCert(fragment: DorroTecDetailFragment) = fragment.navigateToCert()
    }
}
