/*
 * Chrome client for the certification web view that builds on DialogWebChromeClient and mirrors
 * page load progress onto the fragment's progress bar.
 */
package app.cert

import android.content.Context
import android.webkit.WebView
import androidx.core.view.isVisible
import app.di.ResourceIds
import app.ui.click.DialogWebChromeClient
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import net.fenvinex.lastmile.riderplus.presentation.fragment.cert.CertFragment
import androidx.lifecycle.LifecycleOwner

internal class CertWebChromeClient(
    private val fragment: CertFragment,
    context: Context,
    parent: LifecycleOwner
) : DialogWebChromeClient(context, parent) {
    override fun onProgressChanged(view: WebView, progress: Int) {
        fragment.view?.findViewById<MaterialProgressBar>(ResourceIds.progressBar)?.progress = progress
        // The bar shows while progress is below 100 and hides at 100; e.g. 40 shows it at 40. A
        // missing view or bar is skipped by the safe calls.
        fragment.view?.findViewById<MaterialProgressBar>(ResourceIds.progressBar)?.isVisible = progress < 100
    }
}
