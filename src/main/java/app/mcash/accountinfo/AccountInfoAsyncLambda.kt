/*
 * Drives the fragment's loading indicator from an Async value. The indicator is on while the value
 * is Loading and off for every other state.
 */
package app.mcash.accountinfo

import util.ViewUtils
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo.McashAccountInfoFragment

class AccountInfoAsyncLambda(private val fragment: McashAccountInfoFragment) : (Async<*>) -> Unit {

    override fun invoke(async: Async<*>) {
        ViewUtils.setLoading(fragment, async is Loading)
    }
}
