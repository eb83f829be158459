/*
 * A single analytics category instance; EventCategory receives the constant string below.
 */
package app.analytics.category

object ServiceInfoScreen : EventCategory("서비스_정보")
