/*
 * Declares every appearance value a calendar page needs: colours, pixel sizes, typefaces, display
 * flags and padding. DefaultCalendarStyle is a plain holder that takes each value as a constructor
 * argument. CalendarAdapter copies most of these values into MonthOptions and View padding only
 * when it creates a page, so a new style shows only on pages built after it is set.
 */
package calendar.view.adapter

import android.graphics.Typeface
import androidx.annotation.ColorInt
import androidx.annotation.Px

interface CalendarStyle {
    /**
     * Passed to MonthOptions as titleDateFormat.
     */
    val monthFormat: String
    @get:ColorInt
    val monthNameTextColor: Int
    @get:ColorInt
    val dayOfWeekTextColor: Int
    @get:ColorInt
    val dayTextColor: Int
    @get:ColorInt
    val sundayTextColor: Int
    @get:ColorInt
    val saturdayTextColor: Int
    @get:ColorInt
    val todayTextColor: Int
    val todayHighlighted: Boolean
    @get:ColorInt
    val disabledDayTextColor: Int
    val weekendTextColorEnabled: Boolean
    @get:Px
    val monthNameTextSize: Int
    @get:Px
    val dayOfWeekTextSize: Int
    @get:Px
    val dayTextSize: Int
    @get:Px
    val monthNameHeight: Int
    @get:Px
    val dayOfWeekHeight: Int
    @get:Px
    val dayHeight: Int
    /**
     * Typefaces may be null and are passed unchanged into MonthOptions.
     */
    val monthTypeface: Typeface?
    val dayOfWeekTypeface: Typeface?
    val dayTypeface: Typeface?
    val displayMonthName: Boolean
    val displayDayOfWeek: Boolean
    val paddingLeft: Int
    val paddingTop: Int
    val paddingRight: Int
    val paddingBottom: Int
    /**
     * DefaultCalendarStyle uses 0 when this argument is left out.
     */
    @get:Px
    val selectedDayRadius: Int

    /**
     * The day text size as a Paint text size.
     */
    val textSize: Float
        get() = dayTextSize.toFloat()

    companion object
    /**
     * Parameters in the order CalendarView.createOptions passes them (positionally).
     */
    class DefaultCalendarStyle(
            override val monthFormat: String,
            @ColorInt override val monthNameTextColor: Int,
            @ColorInt override val dayOfWeekTextColor: Int,
            @ColorInt override val dayTextColor: Int,
            @ColorInt override val sundayTextColor: Int,
            @ColorInt override val saturdayTextColor: Int,
            @ColorInt override val todayTextColor: Int,
            override val todayHighlighted: Boolean,
            @ColorInt override val disabledDayTextColor: Int,
            override val weekendTextColorEnabled: Boolean,
            @Px override val monthNameTextSize: Int,
            @Px override val dayOfWeekTextSize: Int,
            @Px override val dayTextSize: Int,
            @Px override val monthNameHeight: Int,
            @Px override val dayOfWeekHeight: Int,
            @Px override val dayHeight: Int,
            override val monthTypeface: Typeface?,
            override val dayOfWeekTypeface: Typeface?,
            override val dayTypeface: Typeface?,
            override val displayMonthName: Boolean,
            override val displayDayOfWeek: Boolean,
            override val paddingLeft: Int,
            override val paddingTop: Int,
            override val paddingRight: Int,
            override val paddingBottom: Int,
            @Px override val selectedDayRadius: Int = 0
    ) : CalendarStyle
}
