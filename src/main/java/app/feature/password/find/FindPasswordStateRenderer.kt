/*
 * Applies the send request's Async state to the find-password form. The submit button and inputs
 * are locked while the request is loading, and the inputs stay locked when a user is logged in.
 */
package app.feature.password.find

import android.widget.Button
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import app.di.ResourceIds
import net.fenvinex.lastmile.riderplus.presentation.fragment.password.find.FindPasswordFragment
import net.fenvinex.lastmile.riderplus.widget.AppTextInputLayout
import net.fenvinex.lastmile.riderplus.widget.ClearEditText
import util.ViewUtils

class FindPasswordStateRenderer(private val fragment: FindPasswordFragment) : (Async<*>) -> Unit {

    override fun invoke(async: Async<*>) {
        // Only Loading disables things. Uninitialized, Success and Fail all leave the controls
        // enabled.
        val enabled = async !is Loading
        fragment.requireView().findViewById<Button>(ResourceIds.submitButton)!!.isEnabled =
            enabled
        fragment.requireView().findViewById<ClearEditText>(ResourceIds.usernameInput)!!.isEnabled =
            enabled && fragment.loggedInUser == null
        fragment.requireView().findViewById<ClearEditText>(ResourceIds.phoneNumberInput)!!.isEnabled =
            enabled && fragment.loggedInUser == null
        fragment.requireView()
            .findViewById<AppTextInputLayout>(ResourceIds.usernameInputLayout)!!.isEnabled =
            fragment.loggedInUser == null
        fragment.requireView()
            .findViewById<AppTextInputLayout>(ResourceIds.phoneNumberInputLayout)!!.isEnabled =
            fragment.loggedInUser == null
        // The loading indicator follows the same Loading check.
        ViewUtils.setLoading(fragment, async is Loading)
    }
}
