package app.calendar.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Weekday headers are addressed by an int index, not by a DayType.
 */
public interface WeekdayDrawer {
    void drawWeekday(Canvas canvas, Rect bounds, int index);

    Rect getWeekdayBounds(int index);

    String getWeekdayLabel(int index);

    Paint getWeekdayPaint(int index);
}
