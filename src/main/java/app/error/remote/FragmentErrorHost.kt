/*
 * Implements ErrorHost by forwarding each call to the wrapped fragment.
 */
package app.error.remote

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.dialog.DialogConfig

class FragmentErrorHost(private val fragment: Fragment) : ErrorHost {

    /**
     * This is a getter, so requireContext runs on every read and throws when the fragment is not
     * attached.
     */
    override val context get() = fragment.requireContext()

    override val childFragmentManager get() = fragment.childFragmentManager

    override fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String {
        return fragment.getString(resId, *formatArgs)
    }

    override fun showErrorDialog(dialog: DialogConfig.() -> Unit) {
        fragment.showErrorDialog(dialog)
    }

    override fun restartApp() {
        fragment.context(ContextAction)
    }

    override fun closeApp() {
        // finishAffinity finishes this activity and the ones below it in the task that share its
        // affinity.
        fragment.requireActivity().finishAffinity()
    }

    /**
     * A stateless callback that restarts the activity from the context it is given. It is passed
     * to the fragment's context helper.
     */
    private object ContextAction : (Context) -> Unit {
        override fun invoke(context: Context) {
            context.restartActivity()
        }
    }
}
