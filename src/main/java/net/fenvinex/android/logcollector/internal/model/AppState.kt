package net.fenvinex.android.logcollector.internal.model

/**
 * Each constant carries a capitalized label in value, separate from its uppercase name().
 */
internal enum class AppState(val value: String) {
    FOREGROUND("Foreground"),
    BACKGROUND("Background")
}
