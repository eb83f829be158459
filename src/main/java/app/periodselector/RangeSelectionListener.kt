package app.periodselector

import app.analytics.category.PeriodLookupLogScreen
import app.calendar.CalendarDate
import app.calendar.RangeLimit
import calendar.listener.RangeListener
import net.fenvinex.lastmile.riderplus.R
import util.endOfDay
import util.showToast
import util.startOfDay

class RangeSelectionListener(private val fragment: PeriodSelectorDialog) : RangeListener {

    /**
     * Every call here is reported as exceeding the maximum range: it is logged, and a toast shows
     * the limit.
     */
    override fun onRangeChanged(
        start: CalendarDate,
        end: CalendarDate,
        selectType: RangeLimit,
        limit: Int
    ) {
        PeriodLookupLogScreen.action("클릭").apply {
            label = "최대_조회_영역_초과"
        }.show()

        val message = fragment.getString(R.string.mcash_history_selector_max_duration_exceed, limit)
        fragment.showToast(message)
    }

    override fun onRangeReset(
        from: CalendarDate?,
        to: CalendarDate?,
        selectType: RangeLimit
    ) {
        // 시작일만 선택된 경우 그 하루 전체를 기간으로 사용
        val (startDate, endDate) = when {
            from != null && to == null -> {
                from.date.startOfDay() to from.date.endOfDay()
            }
            else -> {
                // Otherwise each end is widened to its day boundary, and a missing end stays null.
                from?.date?.startOfDay() to to?.date?.endOfDay()
            }
        }

        // Analytics fire only for a complete range.
        if (startDate != null && endDate != null) {
            val fromStr = fragment.dateFormat.format(startDate)
            val toStr = fragment.dateFormat.format(endDate)
            PeriodLookupLogScreen.action("클릭").apply {
                label = "날짜"
                params("startDate" to fromStr, "EndDate" to toStr)
            }.show()
        }

        // State is updated even with null ends, which disables search. The arguments are
        // positional, so they fill State's first two constructor properties.
        fragment.viewModel.setState { copy(startDate, endDate) }
    }
}
