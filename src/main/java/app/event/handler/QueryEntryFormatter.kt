/*
 * Turns a map entry into key=value text, for example page and 2 give page=2.
 */
package app.event.handler

val QueryEntryFormatter = { entry: Map.Entry<String, String> ->
  "${entry.key}=${entry.value}"
}
