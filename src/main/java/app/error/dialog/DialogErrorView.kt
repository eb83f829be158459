package app.error.dialog

import android.content.Context
import androidx.fragment.app.Fragment
import app.dialog.DialogConfig
import app.error.remote.ErrorHost
import app.error.remote.FragmentErrorHost
import androidx.fragment.app.FragmentManager

/**
 * Adapts a fragment to PaymentCallbacks by forwarding every call to a FragmentErrorHost built from
 * that fragment.
 */
class DialogErrorView(fragment: Fragment) : PaymentCallbacks, ErrorHost {
    private val delegate: ErrorHost = FragmentErrorHost(fragment)

    override fun getString(resourceId: Int, vararg formatArgs: Any?): String = delegate.getString(resourceId, *formatArgs)

    override fun restartApp() = delegate.restartApp()

    override fun closeApp() = delegate.closeApp()

    override fun getChildFragmentManager(): FragmentManager = delegate.getChildFragmentManager()

    override fun showErrorDialog(block: (DialogConfig) -> Unit) = delegate.showErrorDialog(block)

    override fun getContext(): Context = delegate.getContext()
}
