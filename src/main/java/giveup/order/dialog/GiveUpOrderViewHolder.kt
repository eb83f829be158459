/*
 * Renders a GiveUpOrderPlan into the give-up dialog's layout. bind picks the plan in force from
 * the elapsed time, then fills in the elapsed-time text, the deduction message, the free-give-up
 * label and count, and one row for each paid plan with the current row marked. It is called again
 * on every tick, so the plan rows are reconciled with the views already in the frame instead of
 * being appended each time. Each bind reports the current fee through onFeeChanged, which does
 * nothing until the dialog replaces it.
 */
package giveup.order.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.partial_dialog_give_up.*
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.GiveUpOrderPlan

class GiveUpOrderViewHolder(private val context: Context, override val containerView: View) : LayoutContainer {

    /**
     * Invoked on every bind, not only when the fee actually changes.
     */
    var onFeeChanged: (Double) -> Unit = {}

    fun bind(giveUpOrderPlan: GiveUpOrderPlan) {
        val elapsedTime = giveUpOrderPlan.calculateElapsedTime()
        // Takes the first plan in list order whose end is unset or still ahead; a free plan
        // qualifies only while free give-ups remain. With plans [free to 300000, 5000 to 600000,
        // 10000 open] and elapsed 400000, the free plan has ended and 5000 applies. If no plan
        // qualifies, first throws NoSuchElementException.
        giveUpOrderPlan.plans.first { plan ->
            val endTime = plan.endTime

            if (plan.isFreeGiveUp()) {
                giveUpOrderPlan.freeGiveUpOrderCount > 0 && (endTime == null || endTime > elapsedTime)
            } else {
                endTime == null || endTime > elapsedTime
            }
        }.let { currentPlan ->
            onFeeChanged(currentPlan.giveUpFee)

            // Milliseconds to m:s; for example, 125300 gives 125 seconds, so 2 minutes and 5
            // seconds.
            elapsedTimeText.text = (elapsedTime / 1_000).let { elapsedSeconds ->
                val minutes = elapsedSeconds / 60
                val seconds = elapsedSeconds % 60
                context.getString(R.string.giveup_order_dialog_message_elapsed_time_format, minutes, seconds)
            }

            val firstPlan = giveUpOrderPlan.plans.first()
            // The free-count message appears only when the free plan has no end; a time-limited
            // free plan still shows the amount, which is zero.
            val showFreeCount: Boolean = currentPlan.isFreeGiveUp() && currentPlan.endTime == null

            resultText.text = if (showFreeCount) {
                context.getString(R.string.giveup_order_dialog_message_deduct_free_count)
            } else {
                context.getString(R.string.giveup_order_dialog_message_mcash_deduction_amount, currentPlan.giveUpFee)
            }

            freeCountIcon.visibility = if (currentPlan.isFreeGiveUp()) View.VISIBLE else View.INVISIBLE

            freeCountLabel.text = if (showFreeCount) {
                context.getString(R.string.giveup_order_dialog_message_free_event_label)
            } else {
                // requireNotNull throws if the first plan has no end; 300000 shows as 5 minutes.
                context.getString(R.string.giveup_order_dialog_message_free_count_label, requireNotNull(firstPlan.endTime) / 1_000 / 60)
            }
            freeCountLabel.setHighlighted(currentPlan.isFreeGiveUp())
            freeCountLabel.setTextColor(AppCompatResources.getColorStateList(freeCountLabel.context, R.color.text_on_surface_60))

            freeCountText.text = if (giveUpOrderPlan.freeGiveUpOrderCount > 0) {
                context.getString(R.string.giveup_order_dialog_message_free_count_format, giveUpOrderPlan.freeGiveUpOrderCount)
            } else {
                context.getString(R.string.giveup_order_dialog_message_free_count_zero)
            }
            freeCountText.setHighlighted(currentPlan.isFreeGiveUp())
            freeCountText.setTextColor(AppCompatResources.getColorStateList(freeCountText.context, R.color.text_on_surface_60))

            // Only paid plans get rows, so when a free plan is in force, no row is marked.
            val targetPlans = giveUpOrderPlan.plans.filterNot { it.isFreeGiveUp() }
            // The first child of the frame is not a plan row.
            val childCount = giveUpOrderPlanFrame.childCount - 1
            val planCount = targetPlans.size
            // Removes surplus rows at index planCount + 1 each time, as later children shift down.
            // With 5 rows and 3 plans, index 4 is removed twice, leaving the leading child and 3
            // rows.
            if (childCount > planCount) {
                (planCount until childCount).forEach { _ ->
                    giveUpOrderPlanFrame.removeViewAt(planCount + 1)
                }
            } else if (childCount < planCount) {
                // Missing rows are inflated without attaching and then appended, so row i ends up
                // at child i + 1.
                val inflater = LayoutInflater.from(giveUpOrderPlanFrame.context)
                (childCount until planCount).forEach { _ ->
                    val planView = inflater.inflate(R.layout.item_give_up_plan, giveUpOrderPlanFrame, false)
                    giveUpOrderPlanFrame.addView(planView)
                }
            }

            targetPlans.forEachIndexed { index, plan ->
                val targetPlanView = giveUpOrderPlanFrame.getChildAt(index + 1)
                val targetIcon = targetPlanView.findViewById<View>(R.id.targetIcon) as ImageView
                val minuteText = targetPlanView.findViewById<View>(R.id.minuteText) as TextView
                val deductionAmountText = targetPlanView.findViewById<View>(R.id.deductionAmountText) as TextView
                // Marks the row by Plan equality, so the marker follows the plan selected above.
                targetIcon.visibility = if (currentPlan == plan) View.VISIBLE else View.INVISIBLE
                // Bounded plans read "within endTime minutes"; the open-ended last plan reads
                // "over startTime minutes".
                minuteText.text = plan.endTime?.let { endTime ->
                    context.getString(R.string.giveup_order_dialog_message_within_minute, endTime / 1_000 / 60)
                } ?: context.getString(R.string.giveup_order_dialog_message_exceed_minute, plan.startTime / 1_000 / 60)
                minuteText.setHighlighted(currentPlan == plan)
                minuteText.setTextColor(AppCompatResources.getColorStateList(minuteText.context, R.color.text_on_surface_60))
                deductionAmountText.text = context.getString(R.string.giveup_order_dialog_message_deduction_amount, plan.giveUpFee)
                deductionAmountText.setHighlighted(currentPlan == plan)
                deductionAmountText.setTextColor(AppCompatResources.getColorStateList(deductionAmountText.context, R.color.text_on_surface_60))
            }
        }
    }

    /** A plan with no fee uses one of the rider's free give-ups. */
    private fun net.fenvinex.lastmile.riderplus.domain.model.Plan.isFreeGiveUp(): Boolean = giveUpFee <= 0.0

    /** The row of the plan in force is drawn bold. */
    private fun TextView.setHighlighted(highlighted: Boolean) {
        setTypeface(null, if (highlighted) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)
    }

    companion object
}
