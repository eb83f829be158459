/*
 * Binds each McashScheduler in the adapter's items to a row of the adjustment list and builds the
 * row's holder. For each row it fills the title, the amounts and the execution count, then an
 * interval line, and shows or hides the date lines according to the scheduler status and which
 * dates are present. Text comes from string resources formatted through ViewUtils.getString, with
 * the row's holder or view passed as the context source.
 */
package app.mcash.adjustment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.LoadMoreAdapter
import kotlinx.android.synthetic.main.item_mcash_adjustment_scheduler.*
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.McashEntryCategory
import net.fenvinex.lastmile.riderplus.domain.model.McashScheduler
import net.fenvinex.lastmile.riderplus.domain.model.McashSchedulerStatus
import util.ViewUtils

class SchedulerAdapter : LoadMoreAdapter<McashScheduler, Unit>() {

    override fun bindItem(
        view: RecyclerView.ViewHolder, position: Int
    ) {
        // createItem always builds a McashAdjustmentViewHolder, so this cast holds for holders the
        // adapter creates. The bare view names below resolve against that holder through the
        // synthetic import.
        with(view as McashAdjustmentViewHolder) {

            val item = items[position]
            // The title combines a category label with the item name. LEASE, RENTAL,
            // COMPENSATION_FOR_DAMAGES and FINE get their own labels, and any other category falls
            // back to the etc label.
            titleText.text = ViewUtils.getString(this, R.string.mcash_adjustment_list_item_title,

                when (item.mainCategory) {
                    McashEntryCategory.LEASE -> R.string.mcash_adjustment_main_category_lease
                    McashEntryCategory.RENTAL -> R.string.mcash_adjustment_main_category_rental
                    McashEntryCategory.COMPENSATION_FOR_DAMAGES -> R.string.mcash_adjustment_main_category_compensation_for_damages
                    McashEntryCategory.FINE -> R.string.mcash_adjustment_main_category_fine
                    else -> R.string.mcash_adjustment_main_category_etc
                }.let { mainCategoryStringResource ->

                    ViewUtils.getString(this, mainCategoryStringResource)
                },

                item.name
            )
            correspondingNameText.text = item.correspondingName
            remainAdjustmentAmountText.text = ViewUtils.getString(this, R.string.mcash_adjustment_list_item_reamin_amount,
                item.remainingAdjustmentAmount
            )
            totalAdjustmentAmountText.text = ViewUtils.getString(this, R.string.mcash_adjustment_list_item_total_amount,
                item.totalAdjustmentAmount
            )
            // Shows the total split evenly over the installments. For example, a total of 100000
            // over 4 installments shows 25000.
            amountPerTimeText.text = ViewUtils.getString(this, R.string.mcash_adjustment_list_item_amount_per_time,
                item.totalAdjustmentAmount / item.installmentCount
            )
            // Shows progress as executed count against installment count, for example 2 and 5.
            executionCountText.text = ViewUtils.getString(this, R.string.mcash_adjustment_list_item_execution_count,
                item.executionCount, item.installmentCount
            )


            // ==== interval ====
            with(
                intervalText
            ) {

                // the receiver here is the TextView, so the view holder is passed explicitly
                text = when {
                    // Weekly takes precedence: when both intervals are set, only the weekly one is
                    // shown.
                    item.weeklyInterval != null -> {

                        // weeklyInterval is a comma-separated list of 1-based day numbers used as
                        // indexes into weekday_array. For example, "1,3" shows entries 0 and 2
                        // joined by ", ". A non-numeric or out-of-range entry throws here.
                        val storedDays = item.weeklyInterval.split(",")

                        ViewUtils.getString(view, R.string.mcash_adjustment_list_item_weekly_interval,
                            with(
                                containerView.resources.getStringArray(R.array.weekday_array)
                            ) {

                                storedDays.joinToString(", ") {

                                    get(it.toInt() - 1)
                                }
                            }
                        ) + ' ' + typeText(item.adjustmentType)
                    }
                    item.monthlyInterval != null -> {

                        // Each monthly day string is mapped by a DayLabelFormatter built on this
                        // holder view, then the results are joined with ", ".
                        val storedDays = item.monthlyInterval.split(",")

                        ViewUtils.getString(view, R.string.mcash_adjustment_list_item_monthly_interval,
                            storedDays.joinToString(", ", transform = DayLabelFormatter(view))
                        ) + ' ' + typeText(item.adjustmentType)
                    }
                    else -> {

                        // With no interval set, the line shows only the adjustment type text.
                        typeText(item.adjustmentType)
                    }
                }
            }


            // ==== execution date ====
            if (item.schedulerStatus == McashSchedulerStatus.STOPPED && item.executionCount == 0 ||
                item.firstExecutionDate == null
            ) {

                // Hidden when the scheduler was stopped before running even once, or when there is
                // no first execution date to show.
                executionDateRangeText.visibility = View.GONE

            } else {

                executionDateRangeText.visibility = View.VISIBLE
                executionDateRangeText.text = ViewUtils.getString(this, R.string.mcash_adjustment_list_item_execution_date_range,
                    McashAdjustmentViewHolder.DATE_FORMAT.format(item.firstExecutionDate),
                    item.run {

                        // The end of the range is the last execution date only while the scheduler
                        // is not stopped and that date exists. Otherwise the stopped label takes
                        // its place, so a stopped scheduler reads as first date followed by
                        // stopped.
                        if (schedulerStatus != McashSchedulerStatus.STOPPED && item.lastExecutionDate != null) {
                            McashAdjustmentViewHolder.DATE_FORMAT.format(item.lastExecutionDate)
                        } else {
                            // this@with is the view holder, since the receiver of run here is the
                            // item.
                            ViewUtils.getString(this@with, R.string.mcash_adjustment_list_item_stopped)
                        }

                    }
                )
            }

            // ==== next execution date ====
            if (item.schedulerStatus != McashSchedulerStatus.IN_PROGRESS ||
                item.nextExecutionDate == null
            ) {

                // The next date is shown only for IN_PROGRESS schedulers that have one. COMPLETED
                // and STOPPED rows always hide it.
                nextExecutionDateRangeText.visibility = View.GONE

            } else {

                nextExecutionDateRangeText.visibility = View.VISIBLE
                nextExecutionDateRangeText.text = ViewUtils.getString(this, R.string.mcash_adjustment_list_item_next_execution_date_range,
                    McashAdjustmentViewHolder.DATE_FORMAT.format(item.nextExecutionDate)
                )
            }
        }
    }

    override fun createItem(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {

        // Inflates with attachToRoot false, because RecyclerView attaches the item view itself.
        return McashAdjustmentViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_mcash_adjustment_scheduler,
                parent,
                false
            )
        )
    }
}
