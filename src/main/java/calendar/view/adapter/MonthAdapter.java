/*
 * Maps RecyclerView positions to consecutive months, counting from getStart(), or from January of
 * year 1 when it is null, through the settings' end month, with no limit when the end is null.
 * onBindViewHolder turns a position into a year and month, fetches that month's data from the
 * callbacks provider if there is one, and hands everything to CalendarAdapter's bind overload.
 * positionOf does the reverse mapping. The class casts itself to CalendarAdapter for settings,
 * callbacks and binding.
 */
package calendar.view.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.calendar.CalendarDate;

import java.util.Map;

public abstract class MonthAdapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Override
    public int getItemCount() {
        final CalendarDate start = this.getStart();
        final CalendarDate end = ((CalendarAdapter) this).getSettings().getEnd();
        // Inclusive month count: start 2023-11 and end 2024-02 give 1 * 12 + 2 - 11 + 1 = 4; with
        // no start, end 2024-02 gives 2023 * 12 + 2.
        return end == null ? Integer.MAX_VALUE : (start == null ? (end.year - 1) * 12 + end.month : ((end.year - start.year) * 12 + end.month - start.month + 1));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int count = this.getItemCount();
        Map data = null;
        CalendarDate date;
        // Positions outside the range leave date null, so nothing is bound.
        if (0 <= position && count > position) {
            final CalendarDate start = this.getStart();
            final int startYear = start != null ? start.year : 1;
            final CalendarDate startDate = this.getStart();
            // months are counted from the start month (or January of year 1)
            final int adjustedPosition = position + (startDate != null ? startDate.month - 1 : 0);
            final int year = adjustedPosition / 12 + startYear;
            // Example: with start 2023-11, position 2 gives an adjusted value of 12, so year 2024
            // and month 1.
            final int month = adjustedPosition % 12 + 1;
            date = new CalendarDate(year, month, 1);
        } else {
            date = null;
        }

        if (date != null) {
            final int year = date.year;
            final int month = date.month;
            CalendarAdapter adapter = (CalendarAdapter) this;
            MonthDataProvider provider = adapter.getCalendarCallbacks();
            if (provider != null) {
                // Without a provider, data stays null and the month is still bound.
                data = provider.getMonthData(year, month);
            }

            adapter.onBindViewHolder(holder, year, month, data);
        }

    }

    public final Integer positionOf(CalendarDate date) {
        final CalendarDate start = getStart();
        final int startYear = start != null ? start.year : 1;

        CalendarDate startDate = this.getStart();
        int startMonth;
        if (startDate != null) {
            startMonth = startDate.month;
        } else {
            startMonth = 1;
        }

        // Months since the start month: for start 2023-11, the date 2024-02 gives (2024 * 12 + 1)
        // - (2023 * 12 + 10) = 3.
        int position = date.year * 12 + date.month - 1 - (startYear * 12 + startMonth - 1);
        int count = this.getItemCount();
        // Dates before the start or past the end give null rather than a position.
        return position >= 0 && count > position ? Integer.valueOf(position) : null;
    }

    public abstract CalendarDate getStart();
}
