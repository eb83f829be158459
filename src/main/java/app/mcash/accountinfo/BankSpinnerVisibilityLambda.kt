/*
 * Shows the bank spinner only when the boolean flag is true and the Async value is Success. Every
 * other combination hides it with GONE.
 */
package app.mcash.accountinfo

import android.view.View
import android.widget.Spinner
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Success
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo.McashAccountInfoFragment

class BankSpinnerVisibilityLambda(private val fragment: McashAccountInfoFragment) : (Boolean, Async<*>) -> Unit {

    override fun invoke(booleanValue: Boolean, async: Async<*>) {
        // requireView throws if the fragment has no view, so this must run only while the view
        // exists.
        fragment.requireView().findViewById<Spinner>(R.id.withdrawAccountBankSpinner)!!.apply {
            visibility = if (async is Success && booleanValue) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
}
