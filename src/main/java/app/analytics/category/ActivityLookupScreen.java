/*
 * Defines an event category with a fixed Korean label and turns a date range into two named
 * parameters, "from" and "to".
 */
package app.analytics.category;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class ActivityLookupScreen extends EventCategory {
    public static final ActivityLookupScreen INSTANCE = new ActivityLookupScreen();

    public ActivityLookupScreen() {
        super("활동조회");
    }

    public final Pair<String, Object>[] buildDateRangeParams(Date from, Date to) {
        // The pattern keeps only the month and day, so two dates a year apart produce the same
        // text. A fresh formatter is made on each call because SimpleDateFormat is not
        // thread-safe.
        SimpleDateFormat formatter = new SimpleDateFormat("M월 d일", Locale.getDefault());
        return new Pair[]{
                TuplesKt.to("from", formatter.format(from)),
                TuplesKt.to("to", formatter.format(to)),
        };
    }
}
