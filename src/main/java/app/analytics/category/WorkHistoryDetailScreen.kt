/*
 * A singleton on SimpleEventCategory rather than EventCategory, with one fixed string.
 */
package app.analytics.category

object WorkHistoryDetailScreen : SimpleEventCategory("수행이력조회_상세")
