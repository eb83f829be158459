/*
 * Supplies per-month data keyed by integers, and accepts a callback with no arguments.
 */
package calendar.view.adapter;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface MonthDataProvider {
    Map<Integer, Object> getMonthData(int year, int month);

    void registerCallback(Function0<Unit> callback);
}
