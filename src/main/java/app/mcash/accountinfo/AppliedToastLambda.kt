package app.mcash.accountinfo

import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo.McashAccountInfoFragment

class AppliedToastLambda(private val fragment: McashAccountInfoFragment) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        // Passes the fragment and the "applied" string; the state value is ignored.
        q1.e.a.d.h0.h.b3(fragment, R.string.mcash_account_info_applied, 0, 2)
    }
}
