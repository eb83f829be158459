/*
 * Small view and text helpers: one resolves a colour resource against the view's own context
 * before setting it, the other starts a builder that appends the separator only after non-empty
 * text.
 */
package util.android

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Sets the text colour from a colour resource.
 */
fun TextView.setTextColorRes(@ColorRes res: Int) {
    setTextColor(ContextCompat.getColor(context, res))
}

/**
 * A builder holding this text, with [separator] appended when the text is not empty, so the next
 * part can be appended after it.
 */
fun String.withSeparator(separator: Char): StringBuilder =
    StringBuilder(this).apply { if (isNotEmpty()) append(separator) }
