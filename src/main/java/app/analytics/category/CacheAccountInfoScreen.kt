/*
 * A singleton analytics category, built by passing EventCategory one fixed string.
 */
package app.analytics.category

object CacheAccountInfoScreen : EventCategory("M캐시_계좌정보")
