/*
 * One fixed analytics category object; its string goes to EventCategory's constructor.
 */
package app.analytics.category

object CacheInnerAccountScreen : EventCategory("M캐시_내계좌")
