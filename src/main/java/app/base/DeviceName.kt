/*
 * Joins the device manufacturer and model with one space into a display name, passing each through
 * capitalizeWords, which uppercases the first letter of every whitespace-separated word.
 */
package app.base

import android.os.Build

fun getDeviceName(): String {
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL
    return buildString {
        if (!manufacturer.isNullOrEmpty()) {
            append(manufacturer.capitalizeWords())
        }
        if (!model.isNullOrEmpty()) {
            if (isNotEmpty()) append(" ")  // Add space if both are present
            append(model.capitalizeWords())
        }
    }
}

fun String.capitalizeWords(): String {
    if (isBlank()) return this

    val result = StringBuilder()
    var capitalizeNext = true

    for (char in toCharArray()) {
        when {
            // Non-letters leave the flag set, so "3com x" becomes "3Com X"; other letters are
            // never lowercased.
            capitalizeNext && char.isLetter() -> {
                result.append(char.uppercaseChar())
                capitalizeNext = false
            }
            char.isWhitespace() -> {
                capitalizeNext = true
                result.append(char)
            }
            else -> result.append(char)
        }
    }
    return result.toString()
}
