/*
 * Lets Moshi write an AppState as its value string and read it back, throwing
 * NoSuchElementException when no value matches.
 */
package net.fenvinex.android.logcollector.internal

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import net.fenvinex.android.logcollector.internal.model.AppState

class AppStateAdapter {
    @FromJson
    fun fromJson(string: String) = AppState.values().first { it.value == string }

    @ToJson
    fun toJson(appState: AppState) = appState.value
}
