/*
 * Combines a fragment with a SnackbarHolder. The holder is returned as given, and the ErrorHost
 * members are forwarded by hand to a FragmentErrorHost made from the same fragment.
 */
package app.error.snackbar

import android.content.Context
import androidx.fragment.app.Fragment
import app.dialog.DialogConfig
import app.error.remote.ErrorHost
import app.error.remote.FragmentErrorHost
import net.fenvinex.lastmile.riderplus.presentation.common.SnackbarHolder
import androidx.fragment.app.FragmentManager

class SnackbarErrorView(fragment: Fragment, private val snackbarHolder: SnackbarHolder)
    : SnackbarCallbacks, ErrorHost {

    /**
     * Created once per view and shared by every forwarded call.
     */
    private val fragmentView: ErrorHost = FragmentErrorHost(fragment)

    override fun getSnackbarHolder(): SnackbarHolder = snackbarHolder

    override fun getString(resourceId: Int, vararg formatArgs: Any?): String = fragmentView.getString(resourceId, *formatArgs)

    override fun restartApp() = fragmentView.restartApp()

    override fun closeApp() = fragmentView.closeApp()

    /**
     * This getter and the context getter read fragmentView on every access instead of keeping a
     * value from construction.
     */
    override val childFragmentManager: FragmentManager get() = fragmentView.childFragmentManager

    override fun showErrorDialog(block: (DialogConfig) -> Unit) = fragmentView.showErrorDialog(block)

    override val context: Context get() = fragmentView.context
}
