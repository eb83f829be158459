/*
 * Shows a certification page in a WebView and feeds its result into CertViewModel. The page calls
 * the bridge registered as "external", which passes recCert and certNum through uploadResult to
 * viewModel.updateResult. The view model's updateAsync then drives the subscribers set up in
 * onCreate: one for loading, and one for success and failure. Back presses step through the
 * WebView history only while backPressedCallback is enabled.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.cert

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import androidx.activity.OnBackPressedCallback
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_cert.*
import net.fenvinex.lastmile.riderplus.R
import app.analytics.PageViewLogDispatcher
import app.analytics.log.PageViewLog2
import app.cert.CertArgs
import app.cert.CertAsyncLoadingHandler
import app.cert.CertDownloadListener
import app.cert.CertErrorHandler
import app.cert.CertIntentLauncher
import app.cert.CertJsBridge
import app.cert.CertResultHandler
import app.cert.CertStateObserverAction
import app.cert.CertWebChromeClient
import app.cert.CertWebViewClient
import app.network.client.ServerUrl
import app.mvrx.fragment.BaseFragment
import app.auth.session.DirectLogoutHandler
import app.error.dialog.DialogErrorHandler
import androidx.navigation.fragment.NavHostFragment
import util.ViewUtils

class CertFragment : BaseFragment() {

    @Inject
    lateinit var logoutUseCase: DirectLogoutHandler

    @Inject
    lateinit var dialogErrorResolution: DialogErrorHandler

    /**
     * CertViewModel's companion create reads this, so it must be injected before viewModel is
     * first accessed in onCreate.
     */
    @Inject
    lateinit var viewModelFactory: CertViewModel.Factory
    val args by args<CertArgs>()
    val viewModel: CertViewModel by fragmentViewModel()

    /**
     * Created along with the fragment, before the WebView exists, and bound to the WebView in
     * onViewCreated.
     */
    private val javascriptBridge: CertJsBridge = CertJsBridge(::uploadResult)

    @JvmField
    val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            webView.goBack()
        }
    }

    internal fun navigateUp() {
        NavHostFragment.findNavController(this).popBackStack()
    }

    private fun uploadResult(recCert: String?, certNum: String?) {
        viewModel.updateResult(recCert, certNum)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_cert, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registering with this fragment as lifecycle owner ties the callback to the fragment's
        // lifecycle, so it is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val pageViewLog = PageViewLog2.PageViewLogBuilder("본인인증", PageViewLogDispatcher)
        pageViewLog.custom = "usage: ${args.usage.name}"
        ViewUtils.logPageView(pageViewLog, this)

        // uniqueOnly stops a result that was already delivered from being handled again when the
        // subscription restarts, for example after the fragment is recreated.
        viewModel.asyncSubscribe(
            State::updateAsync,
            uniqueOnly("submitAsync"),
            onFail = CertErrorHandler(this, CertStateObserverAction(this)),
            onSuccess = CertResultHandler(this)
        )
        // Receives every change of updateAsync, including Loading, unlike the subscription above.
        viewModel.selectSubscribe(
            State::updateAsync,
            subscriber = CertAsyncLoadingHandler(this)
        )
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val thirdPartyCookiesEnabled = true

        // The third-party cookie setting applies to this WebView only.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, thirdPartyCookiesEnabled)
        webView.apply {
            settings.apply {
                // JavaScript must be on for the page to reach the bridge added below.
                javaScriptEnabled = true
                allowContentAccess = true
                @Suppress("DEPRECATION")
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
            // Clears any object already bound to the name before binding the bridge, so the page
            // sees only javascriptBridge as external.
            removeJavascriptInterface("external")
            addJavascriptInterface(javascriptBridge, "external")
            setDownloadListener(CertDownloadListener(this@CertFragment))
            webChromeClient = CertWebChromeClient(this@CertFragment, requireContext(), viewLifecycleOwner)
            webViewClient = CertWebViewClient(this@CertFragment, requireContext().packageManager, CertIntentLauncher(this@CertFragment))
            // Loads the form path appended to the base returned by ServerUrl.of.
            loadUrl(ServerUrl.of("https://cert.example/") + "common/cert/form")
        }
    }
}
