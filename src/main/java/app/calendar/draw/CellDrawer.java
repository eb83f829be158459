package app.calendar.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Cells are addressed as column, then row. Keep that order in every call.
 */
public interface CellDrawer {
    void drawBackground(Canvas canvas, Rect bounds, int col, int row);

    void drawText(Canvas canvas, Rect bounds, int col, int row);

    void drawOverlay(Canvas canvas, Rect bounds, int col, int row);

    String getTitle();

    Paint getPaint(int col, int row);

    String getLabel(int col, int row);

    Rect getBounds(int col, int row);
}
