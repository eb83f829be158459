package app.calendar.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Each day has three separate drawing layers, with its paint, label and bounds looked up per day.
 */
public interface DayDrawer {
    /**
     * The base layer: the day's label centred in the bounds.
     */
    default void drawBackground(Canvas canvas, Rect bounds, CalendarDay day) {
        drawCentred(canvas, bounds, getLabel(day), getPaint(day));
    }

    /**
     * Draws a label centred in the bounds; nothing without a label or paint. WeekdayDrawer uses it too.
     */
    static void drawCentred(Canvas canvas, Rect bounds, String label, Paint paint) {
        if (label == null || paint == null) {
            return;
        }
        float y = bounds.exactCenterY() - (paint.descent() + paint.ascent()) / 2f;
        float x = paint.getTextAlign() == Paint.Align.CENTER
                ? bounds.exactCenterX()
                : bounds.exactCenterX() - paint.measureText(label) / 2f;
        canvas.drawText(label, x, y, paint);
    }

    /**
     * What MonthView draws for each day: the base layer, then the overlay.
     */
    default void drawForeground(Canvas canvas, Rect bounds, CalendarDay day) {
        drawBackground(canvas, bounds, day);
        drawOverlay(canvas, bounds, day);
    }

    default void drawOverlay(Canvas canvas, Rect bounds, CalendarDay day) {
    }

    Paint getPaint(CalendarDay day);

    String getLabel(CalendarDay day);

    default Rect getBounds(CalendarDay day) {
        return new Rect();
    }
}
