/*
 * One EventCategory object holding a constant string, unlike the SimpleEventCategory detail
 * object.
 */
package app.analytics.category

object WorkHistoryListScreen : EventCategory("수행이력조회_리스트")
