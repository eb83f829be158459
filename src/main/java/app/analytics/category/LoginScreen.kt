/*
 * A single analytics category instance built from one constant EventCategory string.
 */
package app.analytics.category

object LoginScreen : EventCategory("로그인")
