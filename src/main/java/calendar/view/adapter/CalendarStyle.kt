package calendar.view.adapter

import android.graphics.Typeface
import androidx.annotation.ColorInt
import androidx.annotation.Px

/**
 * Visual settings for the calendar. CalendarAdapter reads them when it builds month views and its
 * default drawers. Colors are packed ARGB ints and sizes are pixels.
 */
interface CalendarStyle {
    val monthFormat: String
    @ColorInt
    val selectedDayBackgroundColor: Int
    @ColorInt
    val todayBackgroundColor: Int
    @ColorInt
    val monthNameTextColor: Int
    @ColorInt
    val dayTextColor: Int
    @Px
    val dayTextSize: Int
    @ColorInt
    val todayTextColor: Int
    @ColorInt
    val selectedDayTextColor: Int
    val monthNameTypeface: Typeface
    val dayOfWeekTypeface: Typeface
    val dayTypeface: Typeface
    @Px
    val todayBorderWidth: Int
    @Px
    val dayBorderWidth: Int
    @Px
    val monthNameTextSize: Int
    @ColorInt
    val dayOfWeekTextColor: Int
    val dayOfWeekGravity: Int
    val dayGravity: Int
    val monthNameGravity: Int
    val isMonthNameVisible: Boolean
    val isDayOfWeekVisible: Boolean
    val isMonthNavigable: Boolean
    val isTodayHighlighted: Boolean
    /**
     * Applied to each month view through View.setPadding, so these are pixels.
     */
    val paddingLeft: Int
    val paddingTop: Int
    val paddingRight: Int
    val paddingBottom: Int

    companion object
    /**
     * Parameter order differs from the interface order, so pass arguments by name.
     * todayBorderWidth is the only optional parameter and defaults to 0.
     */
    class DefaultCalendarStyle(
            override val monthFormat: String,
            @ColorInt override val selectedDayBackgroundColor: Int,
            @ColorInt override val todayBackgroundColor: Int,
            @ColorInt override val monthNameTextColor: Int,
            @Px override val monthNameTextSize: Int,
            @ColorInt override val dayTextColor: Int,
            override val monthNameGravity: Int,
            override val isMonthNameVisible: Boolean,
            @ColorInt override val dayOfWeekTextColor: Int,
            override val isDayOfWeekVisible: Boolean,
            @Px override val dayTextSize: Int,
            @ColorInt override val todayTextColor: Int,
            override val dayOfWeekGravity: Int,
            @Px override val dayBorderWidth: Int,
            @ColorInt override val selectedDayTextColor: Int,
            override val dayGravity: Int,
            override val monthNameTypeface: Typeface,
            override val dayOfWeekTypeface: Typeface,
            override val dayTypeface: Typeface,
            override val isMonthNavigable: Boolean,
            override val isTodayHighlighted: Boolean,
            override val paddingLeft: Int,
            override val paddingTop: Int,
            override val paddingRight: Int,
            override val paddingBottom: Int,
            @Px override val todayBorderWidth: Int = 0
    ) : CalendarStyle
}
