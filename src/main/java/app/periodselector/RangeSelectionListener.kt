/*
 * Receives the calendar's range events for the period dialog. An over-limit selection gets an
 * analytics event and a toast. A reset widens the chosen days to whole-day bounds, logs them and
 * stores them in the dialog's view model.
 */
package app.periodselector

import app.analytics.category.PeriodLookupLogScreen
import app.calendar.CalendarDate
import app.calendar.RangeLimit
import calendar.listener.RangeListener
import net.fenvinex.lastmile.riderplus.R
import util.ViewUtils

class RangeSelectionListener(private val fragment: PeriodSelectorDialog) : RangeListener {

    override fun onRangeChanged(
        start: CalendarDate,
        end: CalendarDate,
        selectType: RangeLimit,
        limit: Int
    ) {
        PeriodLookupLogScreen.createEvent("클릭").apply {
            label = "최대_조회_영역_초과"
        }.show()

        // The resource is formatted with limit, so the toast states the maximum day count.
        val message = fragment.getString(R.string.mcash_history_selector_max_duration_exceed, limit)
        ViewUtils.showToast(fragment.requireContext(), message)
    }

    override fun onRangeReset(
        from: CalendarDate?,
        to: CalendarDate?,
        selectType: RangeLimit
    ) {
        // 시작일만 선택된 경우 그 하루 전체를 기간으로 사용
        val (startDate, endDate) = when {
            // Example: from on the 3rd with to null gives 00:00 to the end of the 3rd, while a
            // null from leaves startDate null.
            from != null && to == null -> {
                ViewUtils.startOfDay(from.date) to ViewUtils.endOfDay(from.date)
            }
            else -> {
                from?.date?.let(ViewUtils::startOfDay) to to?.date?.let(ViewUtils::endOfDay)
            }
        }

        if (startDate != null && endDate != null) {
            val fromStr = fragment.dateFormat.format(startDate)
            val toStr = fragment.dateFormat.format(endDate)
            PeriodLookupLogScreen.createEvent("클릭").apply {
                label = "날짜"
                withParams("startDate" to fromStr, "EndDate" to toStr)
            }.show()
        }

        // Runs even when a date is null, so clearing a selection clears the stored pair; the
        // values go in as State.copy's first two positional arguments.
        fragment.viewModel.setStateAction { copy(startDate, endDate) }
    }
}
