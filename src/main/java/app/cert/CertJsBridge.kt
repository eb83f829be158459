/*
 * Exposes a WebView JavaScript callback forwarding certificate id and code to uploadResult.
 */
package app.cert

import android.webkit.JavascriptInterface

class CertJsBridge(val uploadResult: (String?, String?) -> Unit) {
    @JavascriptInterface
    fun handleCertResult(certId: String?, certCode: String?) {
        uploadResult(certId, certCode)
    }
}
