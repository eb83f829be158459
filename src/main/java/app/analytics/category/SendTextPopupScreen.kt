/*
 * One EventCategory object carrying the fixed string given to its constructor.
 */
package app.analytics.category

object SendTextPopupScreen : EventCategory("문자_보내기_팝업")
