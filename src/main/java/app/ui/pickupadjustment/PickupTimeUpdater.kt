/*
 * Applies a pickup offset in minutes to the adjustment dialog. It stores the value on the dialog,
 * sets labels, visibility and button listeners in the view holder, and then restarts a 500 ms
 * main-thread ticker that refreshes the view. null means no time is chosen, 0 means pick up now,
 * and positive values are shown as hours and minutes. The previous ticker is disposed before the
 * new one is stored, so repeated calls do not stack tickers.
 */
package app.ui.pickupadjustment

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.base.AppLog
import app.di.ResourceIds
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import net.fenvinex.lastmile.riderplus.R
import java.util.concurrent.TimeUnit

class PickupTimeUpdater(private val dialog: PickUpAdjustmentDialogFragment) : Function1<Int?, Unit> {

    override fun invoke(targetMinutes: Int?) {
        dialog.targetMinutes = targetMinutes
        dialog.viewHolder.apply {
            getView<TextView>(ResourceIds.timePrefixLabel).apply {
                // Zero selects the now label, while null and positive values share the default
                // prefix.
                text = if (targetMinutes == 0) {
                    dialog.viewHolder.context.getString(R.string.pickup_adjustment_dialog_time_prefix_now_label)
                } else {
                    dialog.viewHolder.context.getString(R.string.pickup_adjustment_dialog_time_prefix_default_label)
                }
            }
            getView<TextView>(ResourceIds.timePrefixDateText).apply {
                // The date prefix is hidden only for zero, so it stays visible when no time is
                // chosen.
                visibility = if (targetMinutes == 0) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            getView<TextView>(ResourceIds.timeText).apply {
                text = when {
                    // null shows a fixed placeholder instead of a duration.
                    targetMinutes == null -> "-분"
                    targetMinutes == 0 -> dialog.viewHolder.context.getString(R.string.pickup_adjustment_dialog_time_now_pickup)
                    else -> {
                        // A positive value is split into whole hours and leftover minutes, and
                        // each part is added only when it is above zero. For 95 this gives 1 hour
                        // and 35 minutes, and for 120 only the hour part. A negative value such as
                        // -5 gives 0 hours and -5 minutes, so both parts are skipped and the text
                        // is empty.
                        val list = mutableListOf<String>()
                        val hour = TimeUnit.MINUTES.toHours(targetMinutes.toLong())
                        val minutes = TimeUnit.MINUTES.toMinutes(targetMinutes.toLong()) - TimeUnit.HOURS.toMinutes(hour)
                        if (hour > 0) {
                            list.add(dialog.viewHolder.context.getString(R.string.pickup_adjustment_dialog_time_hour, hour.toString()))
                        }
                        if (minutes > 0) {
                            list.add(dialog.viewHolder.context.getString(R.string.pickup_adjustment_dialog_time_minute, minutes.toString()))
                        }
                        list.joinToString(" ")

                    }
                }
            }
            getView<TextView>(ResourceIds.timeTextLabel).apply {
                visibility = if (targetMinutes == 0) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            // The suffix icon and date show for any chosen value, including zero, and are hidden
            // only for null.
            getView<ImageView>(ResourceIds.timeSuffixIcon).apply {
                visibility = if (targetMinutes == null) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            getView<TextView>(ResourceIds.timeSuffixDateText).apply {
                visibility = if (targetMinutes == null) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            getView<Button>(ResourceIds.clearButton).apply {
                // The clear button appears only for a positive offset.
                visibility = if (targetMinutes == null || targetMinutes <= 0) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }

            // One listener built with the current value is shared by all six time buttons, so each
            // call rebinds them to the latest value.
            TimeOptionClickListener(dialog.viewHolder, targetMinutes).let {
                getView<Button>(ResourceIds.nowButton).setOnClickListener(it)
                getView<Button>(ResourceIds.add5Button).setOnClickListener(it)
                getView<Button>(ResourceIds.add10Button).setOnClickListener(it)
                getView<Button>(ResourceIds.add20Button).setOnClickListener(it)
                getView<Button>(ResourceIds.add30Button).setOnClickListener(it)
                getView<Button>(ResourceIds.add60Button).setOnClickListener(it)
            }
        }
        dialog.viewHolder.updateTimeText(targetMinutes)
        // The ticker below first fires after 500 ms and counts on the computation scheduler. Each
        // tick runs UpdateViewLambda with this call's targetMinutes, and errors go to
        // AppLog.exception.
        dialog.disposable?.dispose()

        // Ticks every 500 ms and delivers on the main thread
        val since = Observable.interval(500L, 500L, TimeUnit.MILLISECONDS, Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            onError = AppLog::exception,
            onNext = UpdateViewLambda(dialog, targetMinutes)
        )
        dialog.disposable = since
    }
}
