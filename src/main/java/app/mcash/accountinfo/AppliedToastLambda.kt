/*
 * Shows a toast with the applied-message string resource when invoked. The Unit argument carries
 * no data, so each call shows one toast.
 */
package app.mcash.accountinfo

import util.ViewUtils
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo.McashAccountInfoFragment

class AppliedToastLambda(private val fragment: McashAccountInfoFragment) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        ViewUtils.showToast(fragment, R.string.mcash_account_info_applied)
    }
}
