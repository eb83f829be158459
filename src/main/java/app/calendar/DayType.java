/*
 * Groups days as Sunday, Saturday or any other weekday.
 */
package app.calendar;

public enum DayType {
    SUNDAY,
    WEEKDAY,
    SATURDAY;
}
