/*
 * Shows a dialog where the user picks how many minutes to add to the current time, displays the
 * current and resulting times, and hands confirmed minutes to a listener fragment. Clear and
 * option clicks reach the view model through the callbacks that onCreateDialog installs on
 * PickUpViewHolder. The positive button reads the targetMinutes field rather than view model
 * state, so that field must be kept in step with the state. Every button click and the page view
 * are sent as analytics events before anything else happens.
 */
package app.ui.pickupadjustment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.IdRes
import app.analytics.PageViewLogDispatcher
import app.analytics.category.TimeAdjustLogScreen
import app.analytics.log.PageViewLog2
import app.dialog.AlertButton
import util.ViewUtils
import app.mvrx.fragment.WindowDialogFragment
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.pickupadjustment.PickUpAdjustmentViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.pickupadjustment.State

/**
 * 픽업 시간 조정 다이얼로그.
 * 확인 시 선택된 분(minute)을 targetFragment 의 [PickUpResultListener] 로 전달한다.
 */
class PickUpAdjustmentDialogFragment : WindowDialogFragment() {

    /**
     * Fragment-scoped view model that holds the chosen minutes; onCreateDialog and onCreate both
     * reach it.
     */
    private val viewModel by fragmentViewModel(PickUpAdjustmentViewModel::class)
    private val args: PickUpAdjustmentArgs by args()

    /**
     * Disposed in onDestroyView; a null value is skipped there.
     */
    var disposable: io.reactivex.disposables.Disposable? = null

    /**
     * Set in onCreateDialog, so anything that touches it before the dialog is created would throw
     * on the uninitialized lateinit.
     */
    lateinit var viewHolder: PickUpAdjustmentDialogFragment.PickUpViewHolder
    /** The view model has nothing to inject: its factory is the empty generated one. */
    var viewModelFactory: PickUpAdjustmentViewModel.AssistedFactory = PickUpAdjustmentListener()
    /**
     * Null means no time is chosen yet; the positive button then shows the error text and keeps
     * the dialog open.
     */
    var targetMinutes: Int? = null


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val view = LayoutInflater.from(requireContext())
                .inflate(R.layout.dialog_pickup_adjustment, null, false)

        // The view holder wires the clear button in its init block, so its callbacks start as
        // no-ops until they are replaced below.
        viewHolder = PickUpViewHolder(context, view)

        viewHolder.apply {
            onClearClick = { viewModel.setTargetMinutes(null) }

            onTimeSelected = { viewModel.setTargetMinutes(it) }
        }

        // The cast assumes ViewUtils.createDialog returns an appcompat AlertDialog; getButton is
        // only available on that type.
        val dialog = (ViewUtils.createDialog(context) {
            customView = viewHolder.containerView
            positiveButton = AlertButton(R.string.pickup_adjustment_dialog_positive)
            negativeButton = AlertButton(R.string.pickup_adjustment_dialog_negative)
        } as androidx.appcompat.app.AlertDialog).apply {
            // Buttons exist only once the dialog is shown, so the listeners are replaced here;
            // after that the dialog closes only through the explicit dismiss calls below.
            setOnShowListener {
                getButton(DialogInterface.BUTTON_POSITIVE)?.setOnClickListener {
                    val minutes = targetMinutes
                    viewHolder.setTimeErrorVisible(minutes == null)
                    // With no minutes chosen, the block is skipped and the dialog stays open
                    // showing the error.
                    minutes?.also {
                        TimeAdjustLogScreen
                            .createEvent("\ud074\ub9ad")
                            .apply {
                                label = "\uc801\uc6a9"
                                withParams("targetMinutes" to it)
                                show()
                            }
                        // The detail shows this dialog in its child manager, so the listener is the parent.
                        ((parentFragment ?: targetFragment) as? PickUpResultListener)?.onMinutesSelected(it)
                        // Dismisses only after the listener has received the minutes.
                        this@PickUpAdjustmentDialogFragment.dismiss()
                    }
                }
                // Cancelling only logs the click and dismisses; no listener is told.
                getButton(DialogInterface.BUTTON_NEGATIVE)?.setOnClickListener {
                    TimeAdjustLogScreen
                        .createEvent("\ud074\ub9ad")
                        .apply {
                            label = "\ucde8\uc18c"
                            show()
                        }
                    this@PickUpAdjustmentDialogFragment.dismiss()
                }
            }
        }

        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inside with, this is the order id, so an id of 42 yields the custom field "orderId: 42".
        with ( args.orderId ) {
            val builder = PageViewLog2.PageViewLogBuilder(
                    "\ud53d\uc5c5\uc870\uc815_\ud31d\uc5c5",
                    PageViewLogDispatcher
            ).also {
                builder -> builder.custom = "orderId: $this"

            }
            ViewUtils.logPageView(builder, this@PickUpAdjustmentDialogFragment)
        }

        // Mirrors the view model's targetMinutes into the field read by the positive button, then
        // redraws the times and rewires the option buttons.
        viewModel.selectSubscribe(State::targetMinutes, subscriber = PickupTimeUpdater(this))
    }

    override fun onDialogReady() {
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Releases the held subscription before the view is torn down.
     */
    override fun onDestroyView() {
        disposable?.dispose()
        super.onDestroyView()
    }

    /**
     * Implemented by the parent or target fragment to receive the confirmed minutes.
     */
    interface PickUpResultListener {
        fun onMinutesSelected(minutes: Int)
    }

    class PickUpViewHolder(
            val context: Context,
            val containerView: View
    ) {

        /**
         * Created lazily on the first getView call and kept for the life of the holder.
         */
        private var viewCache: HashMap<Int, View?>? = null

        var onClearClick: () -> Unit = {}
        var onTimeSelected: (Int) -> Unit = {}

        /**
         * Formats as an AM/PM marker followed by a 12-hour hour and minutes in the default locale.
         */
        private val timeFormat = SimpleDateFormat("a hh:mm", Locale.getDefault())

        init {
            getView<Button>(R.id.clearButton).setOnClickListener {
                TimeAdjustLogScreen
                        .createEvent("\ud074\ub9ad")
                        .apply {
                            label = "\ud074\ub9ac\uc5b4"
                            show()
                        }
                onClearClick()
            }
        }

        /**
         * Looks the id up in the cache and falls back to findViewById; a null result is not
         * remembered and is looked up again next time. The unchecked cast means T must match the
         * real view type.
         */
        fun <T : View> getView(@IdRes id: Int) : T {
            val localCache = viewCache ?: HashMap<Int, View?>().also {
                viewCache = it
            }
            var result = localCache[id]
            if (result == null) {
                result = containerView.findViewById(id)
                localCache[id] = result
            }
            @Suppress("UNCHECKED_CAST")
            return result as T
        }

        /**
         * Both texts use one Date, so they share the same base instant. For example, with 20
         * minutes at 2:05 PM the suffix shows 2:25 PM. With null minutes the suffix text is set to
         * null.
         */
        fun updateTimeText(minutes: Int?) {
            val currentTime = Date()
            getView<TextView>(R.id.timePrefixDateText).text =
                    timeFormat.format(currentTime)
            getView<TextView>(R.id.timeSuffixDateText).text =
                    minutes?.let { timeFormat.format(currentTime.time + (minutes * 60 * 1_000)) }
        }

        /**
         * GONE rather than INVISIBLE, so the error text takes no space while hidden.
         */
        fun setTimeErrorVisible(visible: Boolean) {
            getView<TextView>(R.id.timeSuffixErrorText).visibility =
                    if (visible) View.VISIBLE else View.GONE
        }
    }

    companion object
}
