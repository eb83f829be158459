/*
 * Fills the fragment's deposit amount view from the agent info, showing "-" when the agent or its
 * amount is null, and uses the highlight color only for a negative amount.
 */
package app.mcash.history

import android.widget.TextView
import app.di.ResourceIds
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.AgentInfo
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.McashHistoryFragment
import util.android.setTextColorRes

internal class DepositAmountUpdater(private val fragment: McashHistoryFragment) : (AgentInfo?) -> Unit {
    override fun invoke(agentInfo: AgentInfo?) {
        val depositAmount = agentInfo?.depositAmount
        (fragment.findCachedViewById(ResourceIds.depositAmountText) as TextView).text = if (depositAmount != null) {
            // Groups digits by the default locale, e.g. 1234567 becomes "1,234,567" under an
            // English locale.
            String.format("%,d", depositAmount)
        } else {
            "-"
        }
        (fragment.findCachedViewById(ResourceIds.depositAmountText) as TextView).setTextColorRes(
            if (depositAmount != null && depositAmount < 0) R.color.text_highlight else R.color.text_on_surface
        )
    }
}
