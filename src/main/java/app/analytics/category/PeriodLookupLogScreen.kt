/*
 * One analytics category object, initialized once with a fixed EventCategory string.
 */
package app.analytics.category

object PeriodLookupLogScreen : EventCategory("기간조회_다이얼로그")
