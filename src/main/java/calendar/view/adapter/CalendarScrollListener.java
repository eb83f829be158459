/*
 * Tracks which calendar items are on screen while it scrolls.
 */
package calendar.view.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.fenvinex.android.component.calendar.view.calendar.CalendarView;

public final class CalendarScrollListener extends RecyclerView.OnScrollListener {
    public final CalendarView calendarView;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager manager = this.calendarView.getCalendarLayoutManager();
        // Runs on every scroll delta, so the visible range is recomputed continuously; either
        // position can be RecyclerView.NO_POSITION when nothing is laid out.
        CalendarView.onVisibleChildrenChanged(calendarView, manager.findFirstVisibleItemPosition(), manager.findLastVisibleItemPosition());
    }

    public CalendarScrollListener(CalendarView calendarView) {
        this.calendarView = calendarView;
    }
}
