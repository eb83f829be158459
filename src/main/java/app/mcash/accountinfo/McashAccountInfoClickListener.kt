/*
 * Routes a click on one of the account info screen's edit buttons to McashAccountInfoFragment,
 * choosing the action by the id the listener was built with.
 */
package app.mcash.accountinfo

import android.view.View
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo.McashAccountInfoFragment

/**
 * The account info screen's two edit buttons: [id] 0 is "edit the withdraw account" (edit mode
 * on), 1 is "discard the changes" (the inputs get the loaded account back, edit mode off).
 */
class McashAccountInfoClickListener(
    private val id: Int,
    private val fragment: McashAccountInfoFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Any id other than 0 or 1 throws IllegalArgumentException on the first click, not when
        // the listener is built.
        when (id) {
            0 -> fragment.onEditWithdrawAccountClick()
            1 -> {
                fragment.restoreWithdrawInputs()
                fragment.viewModel.setEditable(false)
            }
            else -> throw IllegalArgumentException("unknown button $id")
        }
    }
}
