/*
 * Handles a web view download by handing the URL to another app that can view it, rather than
 * downloading inside the web view.
 */
package app.cert

import android.content.Intent
import android.net.Uri
import android.webkit.DownloadListener
import net.fenvinex.lastmile.riderplus.presentation.fragment.cert.CertFragment

internal class CertDownloadListener(
    private val fragment: CertFragment
) : DownloadListener {
    override fun onDownloadStart(
        url: String,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        // Only the URL is used; user agent, content disposition, MIME type and length are ignored,
        // so the receiving app decides how to treat the link.
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }
        // startActivity throws when no app can open the URL; the failure is reported with a toast
        // instead of crashing.
        try {
            fragment.startActivity(intent)
        } catch (e: android.content.ActivityNotFoundException) {
            util.ViewUtils.showToast(fragment, net.fenvinex.lastmile.riderplus.R.string.start_activity_failure)
        }
    }
}
