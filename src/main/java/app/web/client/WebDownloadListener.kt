/*
 * Handles WebView downloads by opening the URL in another app with an ACTION_VIEW intent rather
 * than downloading in place. The user agent, content disposition, MIME type and length are
 * ignored. If no app can handle the intent, a toast reports the failure.
 */
package app.web.client

import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.DownloadListener

import androidx.core.net.toUri

import net.fenvinex.lastmile.riderplus.presentation.fragment.web.WebFragment

class WebDownloadListener(val fragment: WebFragment) : DownloadListener {
    override fun onDownloadStart(
        url: String,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        val intent = Intent(Intent.ACTION_VIEW)

        intent.data = url.toUri()

        try {
            fragment.startActivity(intent, null)
        } catch (e: ActivityNotFoundException) {
            util.ViewUtils.showToast(fragment, net.fenvinex.lastmile.riderplus.R.string.start_activity_failure)
        }
    }
}
