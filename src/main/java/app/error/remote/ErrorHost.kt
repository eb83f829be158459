/*
 * Lists what error handling needs from a screen: a context, a child fragment manager, strings,
 * dialogs, restart and close. The factory builds the fragment-backed version.
 */
package app.error.remote

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dialog.DialogConfig

interface ErrorHost {
    val context: Context
    val childFragmentManager: FragmentManager

    fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String

    fun showErrorDialog(dialog: DialogConfig.() -> Unit)

    fun restartApp()

    fun closeApp()

    companion object Factory {
        fun create(fragment: Fragment): ErrorHost {
            return FragmentErrorHost(fragment)
        }
    }
}
