/*
 * Handles downloads started in the agreement WebView by handing the URL to an ACTION_VIEW intent
 * for another activity to open. The user agent, content disposition, MIME type and length are
 * ignored.
 */
package app.dorrotec.detail

import android.content.Intent
import android.net.Uri
import android.webkit.DownloadListener
import net.fenvinex.lastmile.riderplus.presentation.fragment.settings.agreement.DorroTecDetailFragment

internal class AgreementDownloadListener(val fragment: DorroTecDetailFragment) : DownloadListener {
  override fun onDownloadStart(url: String, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
    fragment.startActivity(Intent(Intent.ACTION_VIEW).apply {
      data = Uri.parse(url)
    }, null)
  }
}
