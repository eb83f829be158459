/*
 * Holds the colors, pixel text sizes, row heights, typefaces and display flags that the renderers
 * read.
 */
package app.calendar.draw

import android.graphics.Typeface
import androidx.annotation.ColorInt
import androidx.annotation.Px

/**
 * Numbers default to 0 and typefaces to null, so unset sizes give zero-size text; the last four
 * fields have no default and must always be passed.
 */
data class MonthOptions(
    @ColorInt
    val monthNameTextColor: Int = 0,
    @ColorInt
    val dayOfWeekTextColor: Int = 0,
    val dayTextColor: Int = 0,
    @Px
    val monthNameTextSize: Int = 0,
    @Px
    val dayOfWeekTextSize: Int = 0,
    @Px
    val dayTextSize: Int = 0,
    @Px
    val monthNameHeight: Int = 0,
    @Px
    val dayOfWeekHeight: Int = 0,
    @Px
    val dayHeight: Int = 0,
    val monthNameTypeface: Typeface? = null,
    val dayOfWeekTypeface: Typeface? = null,
    val dayTypeface: Typeface? = null,
    val titleDateFormat: String?,
    val displayMonthName: Boolean,
    val displayDayOfWeek: Boolean,
    val maxHeight: Boolean
)
