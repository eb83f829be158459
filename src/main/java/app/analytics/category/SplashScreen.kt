/*
 * A single shared EventCategory instance built with this screen's label.
 */
package app.analytics.category

object SplashScreen : EventCategory("스플래쉬")
