/*
 * Turns a tapped time option into a minutes value and passes it to the view holder. The value
 * comes from the view's tag, which must be a numeric string. A recognised value logs an analytics
 * event, and a non-zero value has the optional offset added before it is passed on. Untagged or
 * non-numeric options do nothing at all.
 */
package app.ui.pickupadjustment

import android.view.View
import app.analytics.category.TimeAdjustLogScreen

/**
 * 태그에 담긴 분(minute)을 읽어 선택 값으로 전달한다. 0 이 아니면 offset 을 더한다.
 */
internal class TimeOptionClickListener(
    private val viewHolder: PickUpAdjustmentDialogFragment.PickUpViewHolder,
    private val offset: Int?
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Parses the tag, so both a null tag and a tag like "abc" end up taking the early return
        // below.
        val added = (v.tag as? String)
            ?.toIntOrNull()
            ?.also {
                // Only 0, 5, 10, 20, 30 and 60 log an event, and they are matched before the
                // offset is applied. Any other number is still used but is not logged.
                when (it) {
                    0 -> TimeAdjustLogScreen
                        .createEvent("\ud074\ub9ad")
                        .apply {
                            label = "\uc989\uc2dc"
                            show()
                        }
                    +5 -> TimeAdjustLogScreen
                        .createEvent("\ud074\ub9ad")
                        .apply {
                            label = "\ub354\ud558\uae30_5\ubd84"
                            show()
                        }
                    +10 -> TimeAdjustLogScreen
                        .createEvent("\ud074\ub9ad")
                        .apply {
                            label = "\ub354\ud558\uae30_10\ubd84"
                            show()
                        }
                    +20 -> TimeAdjustLogScreen
                        .createEvent("\ud074\ub9ad")
                        .apply {
                            label = "\ub354\ud558\uae30_20\ubd84"
                            show()
                        }
                    +30 -> TimeAdjustLogScreen
                        .createEvent("\ud074\ub9ad")
                        .apply {
                            label = "\ub354\ud558\uae30_30\ubd84"
                            show()
                        }
                    +60 -> TimeAdjustLogScreen
                        .createEvent("\ud074\ub9ad")
                        .apply {
                            label = "\ub354\ud558\uae30_1\uc2dc\uac04"
                            show()
                        }
                }
            }
            ?.let { if (it == 0) it else offset?.plus(it) ?: it }
            ?: return

        viewHolder.onTimeSelected(added)
        // A valid choice clears any error shown by an earlier empty confirm.
        viewHolder.setTimeErrorVisible(false)
    }

}
