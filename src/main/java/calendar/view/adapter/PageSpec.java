/*
 * Describes a calendar page range as start and end dates plus a month count. PageSpecImpl holds
 * these in final fields, and copyWith returns a new instance instead of changing the existing one.
 * Defaults is a singleton with no members.
 */
package calendar.view.adapter;

import app.calendar.CalendarDate;

public interface PageSpec {
    PageSpec.Defaults defaults = PageSpec.Defaults.INSTANCE;

    CalendarDate getEnd();

    PageSpec copyWith(CalendarDate start, CalendarDate end, int monthCount);

    int getMonthCount();

    CalendarDate getStart();

    final class Defaults {
        public static final PageSpec.Defaults INSTANCE;

        static {
            INSTANCE = new PageSpec.Defaults();
        }
    }

    final class PageSpecImpl implements PageSpec {
        public final CalendarDate start;
        public final CalendarDate end;
        public final int monthCount;

        @Override
        public CalendarDate getStart() {
            return this.start;
        }

        @Override
        public CalendarDate getEnd() {
            return this.end;
        }

        @Override
        public int getMonthCount() {
            return this.monthCount;
        }

        @Override
        public PageSpec copyWith(CalendarDate start, CalendarDate end, int monthCount) {
            // Builds a separate object and leaves this one unchanged, so an existing spec can be
            // shared safely while a new one is derived from it.
            return (PageSpec) (new PageSpec.PageSpecImpl(start, end, monthCount));
        }

        public PageSpecImpl(CalendarDate start, CalendarDate end, int monthCount) {
            this.start = start;
            this.end = end;
            this.monthCount = monthCount;
        }
    }
}
