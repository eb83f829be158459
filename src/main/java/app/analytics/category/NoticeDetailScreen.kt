/*
 * A singleton analytics category passing its fixed string to EventCategory's constructor.
 */
package app.analytics.category

object NoticeDetailScreen : EventCategory("공지사항_상세")
