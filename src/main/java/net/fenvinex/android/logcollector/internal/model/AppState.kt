/*
 * Two app states, each carrying a capitalized text label in value.
 */
package net.fenvinex.android.logcollector.internal.model

enum class AppState(val value: String) {
    FOREGROUND("Foreground"),
    BACKGROUND("Background")
}
