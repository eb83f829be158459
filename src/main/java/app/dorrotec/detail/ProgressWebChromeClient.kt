/*
 * Feeds the WebView's loading progress into the fragment's progress bar. Other chrome behaviour is
 * left to DialogWebChromeClient, which receives the context and lifecycle owner. For example,
 * progress 40 sets the bar to 40 and keeps it shown, while 100 hides it. Each update looks the bar
 * up again through requireView.
 */
package app.dorrotec.detail

import android.content.Context
import android.view.View
import android.webkit.WebView
import app.ui.click.DialogWebChromeClient
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.fragment.settings.agreement.DorroTecDetailFragment

internal class ProgressWebChromeClient(val fragment: DorroTecDetailFragment,
    context: Context, lifecycleOwner: androidx.lifecycle.LifecycleOwner) : DialogWebChromeClient(context,
    lifecycleOwner) {
  override fun onProgressChanged(view: WebView, progress: Int) {
    fragment.requireView().findViewById<MaterialProgressBar>(R.id.progressBar)!!.progress = progress
    // The bar stays visible only while the page is still loading.
    fragment.requireView().findViewById<MaterialProgressBar>(R.id.progressBar)!!.visibility = if (progress < 100) View.VISIBLE else View.GONE
  }
}
