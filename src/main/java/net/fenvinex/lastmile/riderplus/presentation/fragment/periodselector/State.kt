/*
 * Selected date range; the args constructor seeds it from PeriodSelectorArgs, leaving maxRange
 * out.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.periodselector

import com.airbnb.mvrx.MvRxState
import java.util.Date

data class State(val selectedDateFrom: Date? = null, val selectedDateTo: Date? = null) : MvRxState {
    constructor(args: PeriodSelectorArgs) : this(args.from, args.to)
}
