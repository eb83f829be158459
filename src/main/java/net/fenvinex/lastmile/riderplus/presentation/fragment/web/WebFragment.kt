/*
 * Shows either inline markup or a remote page in a WebView, as described by the fragment's
 * arguments. onCreate logs a page view built from the request. onViewCreated configures the
 * WebView and installs the download, progress and navigation clients. It then either loads the raw
 * data, or sets cookies (including the logged-in user's access token) and loads the URL, by GET
 * with a query string or by POST with a form body. A back-press callback, registered once the
 * activity exists, can route back presses into the WebView history.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.web

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import androidx.activity.OnBackPressedCallback
import com.airbnb.mvrx.args
import kotlinx.android.synthetic.main.fragment_web.*
import net.fenvinex.lastmile.riderplus.R
import app.analytics.PageViewLogDispatcher
import app.analytics.log.PageViewLog2.PageViewLogBuilder
import app.web.client.ProgressWebChromeClient
import app.web.client.QueryEntryFormatter
import app.web.client.WebArgs
import app.web.client.WebDownloadListener
import app.web.client.WebFragmentClient
import app.web.client.WebIntentLambda
import app.web.client.WebSource
import app.mvrx.fragment.BaseFragment
import app.auth.session.GetLoggedInUser
import util.ViewUtils
import java.net.URLEncoder
import javax.inject.Inject

class WebFragment : BaseFragment() {

    @Inject
    lateinit var getLoggedInUserUseCase: GetLoggedInUser

    private val args: WebArgs by args()

    /**
     * The callback starts disabled, so back presses pass to the next handler until isEnabled is
     * set to true.
     */
    val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            webView.goBack()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With this fragment as the lifecycle owner, the callback is active only while the
        // fragment is started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    @SuppressLint("SetJavaScriptEnabled", "SetJsEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Third-party cookies are accepted for this WebView only.
        CookieManager.getInstance().setAcceptThirdPartyCookies(
            webView,
            true
        )

        with(webView.settings) {
            javaScriptEnabled = true
            allowContentAccess = true
            setAppCacheEnabled(false)
            loadsImagesAutomatically = true
            setSupportZoom(false)
            builtInZoomControls = false
            loadWithOverviewMode = true
            defaultTextEncodingName = "UTF-8"
            javaScriptCanOpenWindowsAutomatically = true
            // With multiple windows off, pages that open a new window load into this same WebView.
            setSupportMultipleWindows(false)
            allowUniversalAccessFromFileURLs = false
            allowFileAccess = true
            allowFileAccessFromFileURLs = false
        }

        webView.setDownloadListener(
            WebDownloadListener(
                this
            )
        )

        webView.webChromeClient =
            ProgressWebChromeClient(this, requireContext(), viewLifecycleOwner)

        webView.webViewClient =
            WebFragmentClient(this, requireContext().packageManager, WebIntentLambda(this))

        // access token handed to the web page as a cookie
        val token = getLoggedInUserUseCase.execute()?.token
        // With no logged-in user or no token, the _app_token cookie is still set, just with an
        // empty value.
        val accessToken = token?.accessToken ?: ""

        when (val param = args.param) {
            is WebSource.FromData -> {
                // No base URL or history URL is given, so the data is not tied to any site's
                // origin.
                webView
                    .loadDataWithBaseURL(
                        null,
                        param.data,
                        param.mimeType,
                        param.encoding,
                        null
                    )
            }
            is WebSource.FromUrl -> {
                // set cookies, including the app token
                val cookies = param.cookie.toMutableMap()
                // This is written after copying the argument cookies, so it replaces any
                // _app_token passed in by the caller.
                cookies["_app_token"] = accessToken

                val cookieManager: CookieManager = CookieManager.getInstance()
                for ((key, value) in cookies) {
                    // Each entry becomes its own "key=value" cookie for param.url. Neither keys
                    // nor values are encoded here.
                    cookieManager.setCookie(param.url, "$key=$value")
                }

                // build the url-encoded query string
                val queryStrings = param.params.map { (key, value) ->
                    "$key=${URLEncoder.encode(value, "UTF-8")}"
                }.joinToString("&")

                when (param.method) {
                    WebSource.FromUrl.HttpMethod.GET -> {
                        // With no params, the bare URL is loaded. Otherwise the URL, then "?",
                        // then the query string.
                        webView
                            .loadUrl(
                                if (queryStrings.isEmpty()) param.url
                                else buildString { append(param.url).append("?").append(queryStrings) }
                            )
                    }
                    WebSource.FromUrl.HttpMethod.POST -> {
                        // The same encoded string becomes the request body; Kotlin's toByteArray
                        // uses UTF-8.
                        webView
                            .postUrl(param.url, queryStrings.toByteArray())
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_web, container, false)

    // region override

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The logged URL uses QueryEntryFormatter on the raw entries rather than the encoded
        // query. joinToString adds its "?" prefix even with no params, so a GET to u with no
        // params logs "[GET]u?".
        val url = when (val param = args.param) {
            is WebSource.FromUrl -> {
                "[" + param.method.name + "]" + param.url +
                    param.params.entries.joinToString(
                        prefix = "?",
                        separator = "&",
                        transform = QueryEntryFormatter
                    )
            }

            is WebSource.FromData -> {
                "none"
            }
        }
        // The page view is logged once per fragment creation, with the built string as its custom
        // field.
        ViewUtils.logPageView(
            PageViewLogBuilder("웹뷰", PageViewLogDispatcher).apply { custom = "url: $url" },
            this
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // endregion

    companion object
}
