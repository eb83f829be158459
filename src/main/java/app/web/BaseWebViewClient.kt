/*
 * Keeps http and https navigation inside the WebView and passes other schemes to intentHandler
 * when the package manager finds an activity for them. Both shouldOverrideUrlLoading overloads go
 * through handleUri and fall back to the default WebViewClient answer when it returns false.
 */
package app.web

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.base.AppLog
import java.net.URISyntaxException

open class BaseWebViewClient(
    protected val packageManager: PackageManager,
    protected val intentHandler: (Intent) -> Unit
) : WebViewClient() {

    companion object {
        private const val TAG = "BaseWebViewClient"
    }

    /**
     * Returns true only when an intent was built, resolved and handed to intentHandler; false lets
     * the WebView load the URL itself.
     */
    open fun handleUri(view: WebView?, uri: Uri?): Boolean {

        if (uri == null) {
            return false
        }

        val uriString = uri.toString()

        // Web schemes return false before any intent is built, so the page keeps loading normally.
        if (uriString.startsWith("https://") || uriString.startsWith("http://")) {
            return false
        }

        // An intent URI that fails to parse is logged and yields false.
        val intent = try {
            if (uriString.startsWith("intent://")) {
                Intent.parseUri(uriString, Intent.URI_INTENT_SCHEME)
                    // A web page may only start what a browser link could: no named component or selector.
                    .apply { addCategory(Intent.CATEGORY_BROWSABLE); component = null; selector = null }
            } else {
                Intent(Intent.ACTION_VIEW, uri)
            }
        } catch (exception: URISyntaxException) {
            AppLog.logger?.error(TAG, "Failed to resolve uri: $uri", exception)
            null
        } ?: return false

        // Loading stops before resolution, so an unresolved scheme returns false with the page
        // already stopped.
        view?.stopLoading()

        return if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            intentHandler(intent)
            true
        } else false

    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return handleUri(view, request?.url) || super.shouldOverrideUrlLoading(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // A null url becomes a null Uri, which handleUri answers with false.
        val uri = if (url != null) Uri.parse(url) else null
        return handleUri(view, uri) || super.shouldOverrideUrlLoading(view, url)
    }

}
