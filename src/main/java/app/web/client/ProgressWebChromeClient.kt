/*
 * Adds page-load progress on top of the dialog-handling chrome client. Each update is written to
 * the fragment's cached progress bar, which stays visible below 100 and hides at 100. If the bar
 * is absent, the nullable cast skips it.
 */
package app.web.client

import android.content.Context
import android.webkit.WebView

import androidx.core.view.isVisible

import app.di.ResourceIds
import app.ui.click.DialogWebChromeClient

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

import net.fenvinex.lastmile.riderplus.presentation.fragment.web.WebFragment

class ProgressWebChromeClient(
    val fragment: WebFragment,
    context: Context,
    lifecycleOwner: androidx.lifecycle.LifecycleOwner
) : DialogWebChromeClient(context, lifecycleOwner) {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        (fragment.findCachedViewById(ResourceIds.progressBar) as MaterialProgressBar?)?.setProgress(newProgress)
        (fragment.findCachedViewById(ResourceIds.progressBar) as MaterialProgressBar?)?.isVisible = newProgress < 100
    }
}
