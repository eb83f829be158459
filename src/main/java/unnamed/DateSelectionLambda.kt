/*
 * Shows a picked date on a PeriodSelectorDialog, writing into startDateText for arity 0 and
 * endDateText for arity 1. A non-null date is formatted with the dialog's date format and coloured
 * text_on_surface. A null date shows the not-selected string in text_on_surface_60. The two
 * branches run the same steps on different views, so a change to one usually belongs in the other
 * too.
 */
package unnamed

import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import app.di.ResourceIds
import app.periodselector.PeriodSelectorDialog
import net.fenvinex.lastmile.riderplus.R
import java.util.Date

class DateSelectionLambda(private val arity: Int, private val receiver: Any): Function1<Date?, Unit> {
    override fun invoke(date: Date?) {
        when (this.arity) {
            0 -> {
                // The text is set before the colour. Both steps look up the view by the same id
                // through findCachedView, so they act on the same TextView.
                val periodSelectorDialog = this.receiver as PeriodSelectorDialog
                (periodSelectorDialog.findCachedView(ResourceIds.startDateText) as TextView).text = (if (date == null) periodSelectorDialog.getString(
                    R.string.mcash_history_selector_date_not_selected
                ) else PeriodSelectorDialog.getDateFormatOf(
                    periodSelectorDialog
                ).format(date)) as CharSequence
                val textView = periodSelectorDialog.findCachedView(ResourceIds.startDateText) as TextView
                val context = textView.context
                // The colour follows the same null test as the text, so clearing a date restores
                // both the placeholder text and the placeholder colour.
                val colorRes = if (date == null) {
                    R.color.text_on_surface_60
                } else {
                    R.color.text_on_surface
                }

                // AppCompatResources resolves the colour state list against the view's own
                // context.
                textView.setTextColor(AppCompatResources.getColorStateList(context, colorRes))
            }
            1 -> {
                // Mirrors arity 0 for the end date view.
                val periodSelectorDialog2 = this.receiver as PeriodSelectorDialog
                (periodSelectorDialog2.findCachedView(ResourceIds.endDateText) as TextView).text =
                        (if (date == null) periodSelectorDialog2.getString(
                            R.string.mcash_history_selector_date_not_selected
                        ) else PeriodSelectorDialog.getDateFormatOf(
                            periodSelectorDialog2
                        ).format(date)) as CharSequence
                val textView2 = periodSelectorDialog2.findCachedView(ResourceIds.endDateText) as TextView
                val context2 = textView2.context
                val colorRes2 = if (date == null) {
                    R.color.text_on_surface_60
                } else {
                    R.color.text_on_surface
                }

                textView2.setTextColor(AppCompatResources.getColorStateList(context2, colorRes2))
            }
            else -> {
                // Any arity other than 0 or 1 throws when invoked.
                throw NullPointerException()
            }
        }
    }
}
