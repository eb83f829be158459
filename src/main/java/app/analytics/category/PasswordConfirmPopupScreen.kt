/*
 * One analytics category object; its constant string goes to EventCategory.
 */
package app.analytics.category

object PasswordConfirmPopupScreen : EventCategory("비밀번호_확인팝업")
