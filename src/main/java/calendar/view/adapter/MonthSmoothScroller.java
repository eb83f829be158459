/*
 * A smooth scroller whose speed comes from the calendar layout manager's setting.
 */
package calendar.view.adapter;

import android.content.Context;
import android.util.DisplayMetrics;

import net.fenvinex.android.component.calendar.view.calendar.CalendarView;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class MonthSmoothScroller extends LinearSmoothScroller {
    public final CalendarView.LayoutManager manager;

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // LinearSmoothScroller reads this as milliseconds per pixel, so dividing by densityDpi
        // keeps the physical speed the same across screen densities, and a larger manager value
        // scrolls more slowly.
        float scrollSpeed = this.manager.getSmoothScrollSpeed() / displayMetrics.densityDpi;
        return scrollSpeed;
    }

    public MonthSmoothScroller(CalendarView.LayoutManager manager, Context context, Context scrollerContext) {
        super(scrollerContext);
        this.manager = manager;
    }
}
