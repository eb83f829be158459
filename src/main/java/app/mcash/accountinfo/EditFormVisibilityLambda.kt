/*
 * Switches the account screen between display and edit modes from one flag. When the flag is true,
 * the read-only holder, number and bank texts and the edit button are hidden, and the two input
 * layouts and the discard and apply buttons are shown. When it is false, the reverse happens and
 * the keyboard is dismissed. Each view is found through requireView, so this must be called only
 * while the fragment has a view.
 */
package app.mcash.accountinfo

import util.ViewUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo.McashAccountInfoFragment
import net.fenvinex.lastmile.riderplus.widget.AppTextInputLayout

class EditFormVisibilityLambda(private val fragment: McashAccountInfoFragment) : (Boolean) -> Unit {

    override fun invoke(booleanValue: Boolean) {
        fragment.requireView().findViewById<TextView>(R.id.withdrawAccountHolderText)!!.apply {
            visibility = if (booleanValue) View.GONE else View.VISIBLE
        }
        fragment.requireView().findViewById<TextView>(R.id.withdrawAccountNumberText)!!.apply {
            visibility = if (booleanValue) View.GONE else View.VISIBLE
        }
        fragment.requireView().findViewById<TextView>(R.id.withdrawAccountBankText)!!.apply {
            // Unlike the other hidden views, this text becomes INVISIBLE rather than GONE, so it
            // keeps its space in the layout while editing.
            visibility = if (booleanValue) View.INVISIBLE else View.VISIBLE
        }
        fragment.requireView().findViewById<MaterialButton>(R.id.editWithdrawAccountInfoButton)!!.apply {
            visibility = if (booleanValue) View.GONE else View.VISIBLE
        }

        fragment.requireView().findViewById<AppTextInputLayout>(R.id.withdrawAccountHolderInputLayout)!!.apply {
            visibility = if (booleanValue) View.VISIBLE else View.GONE
        }
        fragment.requireView().findViewById<AppTextInputLayout>(R.id.withdrawAccountNumberInputLayout)!!.apply {
            visibility = if (booleanValue) View.VISIBLE else View.GONE
        }

        fragment.requireView().findViewById<Button>(R.id.discardChangeButton)!!.apply {
            visibility = if (booleanValue) View.VISIBLE else View.GONE
        }
        fragment.requireView().findViewById<Button>(R.id.applyChangeButton)!!.apply {
            visibility = if (booleanValue) View.VISIBLE else View.GONE
        }

        // The keyboard is hidden only when leaving edit mode. Entering edit mode leaves the
        // keyboard as it is.
        if (!booleanValue) {
            ViewUtils.hideKeyboard(fragment)
        }
    }
}
