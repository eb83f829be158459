package app.calendar.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Weekday headers are addressed by an int index, not by a DayType.
 */
public interface WeekdayDrawer {
    // index is a java.util.Calendar day of week (SUNDAY = 1 ... SATURDAY = 7).

    /**
     * Draws the weekday label centred in the bounds.
     */
    default void drawWeekday(Canvas canvas, Rect bounds, int index) {
        DayDrawer.drawCentred(canvas, bounds, getWeekdayLabel(index), getWeekdayPaint(index));
    }

    default Rect getWeekdayBounds(int index) {
        return new Rect();
    }

    /**
     * The short weekday name of the default locale.
     */
    default String getWeekdayLabel(int index) {
        String[] names = java.text.DateFormatSymbols.getInstance().getShortWeekdays();
        return index >= 1 && index < names.length ? names[index] : "";
    }

    Paint getWeekdayPaint(int index);
}
