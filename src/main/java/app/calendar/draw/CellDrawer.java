package app.calendar.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Cells are addressed as column, then row. Keep that order in every call.
 */
public interface CellDrawer {
    // MonthView calls the month-name drawer with col = year and row = 1-based month.
    default void drawBackground(Canvas canvas, Rect bounds, int col, int row) {
    }

    /**
     * Draws the label at the start of the bounds, vertically centred.
     */
    default void drawText(Canvas canvas, Rect bounds, int col, int row) {
        String label = getLabel(col, row);
        Paint paint = getPaint(col, row);
        if (label == null || paint == null) {
            return;
        }
        float y = bounds.exactCenterY() - (paint.descent() + paint.ascent()) / 2f;
        float x;
        if (paint.getTextAlign() == Paint.Align.CENTER) {
            x = bounds.exactCenterX();
        } else if (paint.getTextAlign() == Paint.Align.RIGHT) {
            x = bounds.right;
        } else {
            x = bounds.left;
        }
        canvas.drawText(label, x, y, paint);
    }

    default void drawOverlay(Canvas canvas, Rect bounds, int col, int row) {
        drawBackground(canvas, bounds, col, row);
        drawText(canvas, bounds, col, row);
    }

    /**
     * The SimpleDateFormat pattern of the month title.
     */
    String getTitle();

    Paint getPaint(int col, int row);

    /**
     * The year (col) and 1-based month (row) formatted with getTitle().
     */
    default String getLabel(int col, int row) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(col, row - 1, 1);
        String pattern = getTitle();
        return new java.text.SimpleDateFormat(pattern != null ? pattern : "yyyy.MM", java.util.Locale.getDefault())
                .format(calendar.getTime());
    }

    default Rect getBounds(int col, int row) {
        return new Rect();
    }
}
