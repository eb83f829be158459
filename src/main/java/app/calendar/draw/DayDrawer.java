package app.calendar.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Each day has three separate drawing layers, with its paint, label and bounds looked up per day.
 */
public interface DayDrawer {
    void drawBackground(Canvas canvas, Rect bounds, CalendarDay day);

    void drawForeground(Canvas canvas, Rect bounds, CalendarDay day);

    void drawOverlay(Canvas canvas, Rect bounds, CalendarDay day);

    Paint getPaint(CalendarDay day);

    String getLabel(CalendarDay day);

    Rect getBounds(CalendarDay day);
}
