package calendar.listener;

import app.calendar.CalendarDate;
import app.calendar.RangeLimit;

/**
 * Callbacks for a changed range, carrying its start, end, limit and a type code, and for a reset
 * range.
 */
public interface RangeListener {
    void onRangeChanged(CalendarDate start, CalendarDate end, RangeLimit limit, int rangeType);

    void onRangeReset(CalendarDate start, CalendarDate end, RangeLimit limit);
}
