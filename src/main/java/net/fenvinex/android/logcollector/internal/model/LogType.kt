/*
 * Lists the tag strings that the log models put in their type key.
 */
package net.fenvinex.android.logcollector.internal.model

internal enum class LogType(val type: String) {
  PAGEVIEW("pageview"),
  EVENT("event"),
  TIMING("timing"),
  SCREEN("screen"),
  EXCEPTION("exception")
}
