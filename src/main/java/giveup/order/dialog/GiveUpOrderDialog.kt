/*
 * Shows the confirmation dialog for giving up an order and keeps it current while it is visible.
 * onCreateDialog builds the dialog around a GiveUpOrderViewHolder. onResume binds the plan right
 * away and then again every second, so the elapsed time and the plan in force keep advancing.
 * Pressing the positive button only installs a fee callback; the next bind within a second
 * delivers the current fee to the host fragment's FeeSelectionListener and dismisses. onPause
 * stops the ticker and dismisses, so the dialog never outlives the screen being in the foreground.
 */
package giveup.order.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import app.analytics.PageViewLogDispatcher
import app.analytics.log.PageViewLog2
import app.base.AppLog
import app.dialog.AlertButton
import app.mvrx.fragment.WindowDialogFragment
import com.airbnb.mvrx.args
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import net.fenvinex.lastmile.riderplus.R
import util.ViewUtils
import java.util.concurrent.TimeUnit

class GiveUpOrderDialog : WindowDialogFragment() {

    private var tickerSubscription: Disposable? = null
    /**
     * Created in onCreateDialog; onResume and the button handler rely on that having run first.
     */
    private lateinit var viewHolder: GiveUpOrderViewHolder
    private val args: GiveUpOrderArgs by args()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val container = LayoutInflater.from(requireContext())
            .inflate(R.layout.partial_dialog_give_up, null, false)
        viewHolder = GiveUpOrderViewHolder(requireContext(), container)

        val dialog = ViewUtils.createDialog(requireContext()) {
            titleResId = R.string.giveup_order_dialog_title
            customView = viewHolder.containerView
            positiveButton = AlertButton(R.string.giveup_order_dialog_positive)
            negativeButton = AlertButton(R.string.giveup_order_dialog_negative)
        }

        // Throws ClassCastException if ViewUtils ever builds a different dialog type; getButton
        // below needs the appcompat AlertDialog.
        dialog as androidx.appcompat.app.AlertDialog
        // The buttons can only be fetched once the dialog is shown. Replacing the button's click
        // listener also keeps the dialog open until dismiss() is called from the fee callback.
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setOnClickListener {
                // The selected fee is reported on the next refresh of the plan view.
                viewHolder.apply {
                    onFeeChanged = {
                        // The detail shows this dialog in its child manager, so the listener is the parent.
                        ((parentFragment ?: targetFragment) as? FeeSelectionListener)?.onFeeSelected(it)
                        dismiss()
                    }
                }
            }
        }

        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Logs the page view under a fixed page name, with the order id in the custom field.
        ViewUtils.logPageView(PageViewLog2.PageViewLogBuilder("배차취소_팝업", PageViewLogDispatcher).apply {
            custom = "orderId: ${args.orderId}"
        }, this)
    }

    override fun onResume() {
        super.onResume()

        val plan = args.giveUpPlan
        viewHolder.bind(plan)
        // Disposes any earlier ticker so that repeated resumes never stack more than one interval.
        tickerSubscription?.dispose()
        // The first tick comes after one second, which is why the plan is bound once directly
        // above; ticks run on the computation scheduler but the views are touched only on the main
        // thread.
        tickerSubscription = Observable
            .interval(1_000, 1_000, TimeUnit.MILLISECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = AppLog::exception, onNext = { viewHolder.bind(plan) })
    }

    override fun onPause() {
        tickerSubscription?.dispose()
        // Allowing state loss keeps the dismiss from throwing if the fragment state has already
        // been saved.
        dismissAllowingStateLoss()
        super.onPause()
    }

    /**
     * Implemented by the host fragment; it receives the fee of the plan in force at the moment of
     * confirmation.
     */
    interface FeeSelectionListener {
        fun onFeeSelected(money: Double)
    }

    companion object
}
