/*
 * Hosts a full-screen calendar dialog for choosing a lookup period. Launcher.show starts it with
 * the initial dates and a day limit packed into the arguments. The view model holds the chosen
 * from/to dates: RangeSelectionListener writes them, and subscriptions set up in onCreate react to
 * them. Pressing search logs the formatted period, hands it to the parent fragment if that parent
 * implements PeriodSelectedListener, and dismisses. dateFormat is shared with the listeners for
 * analytics params.
 */
package app.periodselector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.analytics.PageViewLogDispatcher
import app.analytics.category.PeriodLookupLogScreen
import app.analytics.log.PageViewLog2
import app.calendar.CalendarDate
import app.calendar.RangeLimit
import app.calendar.SelectedDates
import app.mvrx.fragment.WindowDialogFragment
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.common.ThemedCalendarView
import net.fenvinex.lastmile.riderplus.presentation.fragment.periodselector.PeriodSelectorArgs
import net.fenvinex.lastmile.riderplus.presentation.fragment.periodselector.PeriodSelectorViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.periodselector.State
import javax.inject.Inject
import unnamed.DateSelectionLambda
import util.ViewUtils

class PeriodSelectorDialog : WindowDialogFragment() {

    /**
     * Read from the arguments bundle that show fills via ViewUtils.toBundle; carries the initial
     * from/to dates and maxRange.
     */
    private val args: PeriodSelectorArgs by args()

    @Inject
    lateinit var viewModelFactory: PeriodSelectorViewModel.Factory
    internal val viewModel: PeriodSelectorViewModel by fragmentViewModel()

    /**
     * Built on first use because getString needs the fragment attached; the pattern comes from a
     * string resource and the device default locale, so formatted dates depend on that locale.
     */
    internal val dateFormat by lazy { SimpleDateFormat(getString(R.string.mcash_history_date_format), Locale.getDefault()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A frameless style plus a full-screen overlay theme makes the dialog cover the window.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ThemeOverlay_VroongApp_FullscreenDialog)
        ViewUtils.logPageView(PageViewLog2.PageViewLogBuilder("기간조회_팝업", PageViewLogDispatcher), this)
        // The start and end labels follow the chosen range (the calendar keeps its own selection).
        viewModel.selectSubscribe(State::selectedDateFrom, subscriber = DateSelectionLambda(0, this))
        viewModel.selectSubscribe(State::selectedDateTo, subscriber = DateSelectionLambda(1, this))
        // Runs whenever either date changes. The button is enabled only when both dates are set,
        // and its click listener is replaced by one that captures the current pair, so a click
        // uses the latest values.
        viewModel.selectSubscribe(State::selectedDateFrom, State::selectedDateTo){ from, to ->
            val searchButton = requireView().findViewById<Button>(R.id.searchButton)!!
            val from = from
            val to = to
            searchButton.isEnabled = (from!=null && to!=null)

            requireView().findViewById<Button>(R.id.searchButton)!!.setOnClickListener { // 날짜가 설정 된 경우에만 검색 가능
                if (from!=null && to!=null) {
                    val fromStr = dateFormat.format(from)
                    val toStr = dateFormat.format(to)
                    PeriodLookupLogScreen.createEvent("클릭").apply {
                        label = "조회"
                        withParams("startDate" to fromStr, "EndDate" to toStr)
                    }.show()
                    (parentFragment as? PeriodSelectedListener)?.onPeriodSelected(from, to)
                    dismiss()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_period_selector, container, false)
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        requireView().findViewById<Toolbar>(R.id.toolbar)!!.setNavigationOnClickListener(PeriodSelectorClickListener(this))

        // Sets today as the calendar's end date, which matches the "after today" toast that
        // OutOfRangeListener shows.
        requireView().findViewById<ThemedCalendarView>(R.id.calendarView)!!.endDate = CalendarDate.fromDate(Date())
        // Limits a selection to args.maxRange days, which is 92 unless the caller passes another
        // value.
        requireView().findViewById<ThemedCalendarView>(R.id.calendarView)!!.selectType = RangeLimit.DayLimit(args.maxRange)
            // Pre-selects the period passed in the arguments, so the calendar opens on the
            // caller's current range.
            requireView().findViewById<ThemedCalendarView>(R.id.calendarView)!!.selectedDates = SelectedDates(
                CalendarDate.fromDate(args.from),
                CalendarDate.fromDate(args.to)
            )

            requireView().findViewById<ThemedCalendarView>(R.id.calendarView)!!.onDateSelectedListener = RangeSelectionListener(this)
            requireView().findViewById<ThemedCalendarView>(R.id.calendarView)!!.onOutOfRangeDateSelectedListener = OutOfRangeListener(this)
    }

    /**
     * The view with [id] in this dialog's view; null before the view exists or when absent.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    /**
     * Implemented by the parent fragment to receive the confirmed period; it is found by casting
     * parentFragment rather than by registration.
     */
    interface PeriodSelectedListener {
        fun onPeriodSelected(from: Date, to: Date)
    }

    companion object Launcher {
        const val MAX_RANGE = 92
        const val TAG = "PeriodSelector"

        /**
         * The format of the dialog's date labels and analytics params.
         */
        fun getDateFormatOf(dialog: PeriodSelectorDialog): SimpleDateFormat = dialog.dateFormat

        /**
         * 기간 선택 다이얼로그 표시 (이미 표시 중이면 무시)
         *
         * @param from 초기 조회기간 설정을 위한 정보 (date)
         * @param to 초기 조회기간 설정을 위한 정보 (date)
         * @param maxRange 선택 가능한 최대 기간
         */
        fun show(fragmentManager: FragmentManager,
                 from: Date,
                 to: Date,
                 maxRange: Int = MAX_RANGE) {

            // If a dialog is already added under TAG, this call does nothing, so repeated taps
            // cannot stack two dialogs.
            val previous = fragmentManager.findFragmentByTag(TAG)
            if (previous == null) {
                val fragment = PeriodSelectorDialog()
                fragment.arguments = ViewUtils.toBundle(PeriodSelectorArgs(from, to, maxRange))
                fragment.show(fragmentManager, TAG)
            }
        }
    }
}
