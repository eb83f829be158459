/*
 * A singleton analytics category; EventCategory receives its fixed string at initialization.
 */
package app.analytics.category

object IdentityVerificationGuideScreen : EventCategory("본인인증가이드")
