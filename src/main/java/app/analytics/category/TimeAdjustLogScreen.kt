/*
 * One analytics category singleton whose fixed string is passed to EventCategory.
 */
package app.analytics.category

object TimeAdjustLogScreen : EventCategory("시간_조정_다이얼로그")
