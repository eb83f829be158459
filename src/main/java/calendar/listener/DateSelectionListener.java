/*
 * Callback pair carrying start and end dates when a selection is made or cleared.
 */
package calendar.listener;

import app.calendar.CalendarDate;

public interface DateSelectionListener {
    void onDateSelected(CalendarDate start, CalendarDate end);

    void onDateDeselected(CalendarDate start, CalendarDate end);
}
