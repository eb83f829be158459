/*
 * Pairs a nullable string key with a Long value; equality compares both.
 */
package net.fenvinex.android.logcollector.internal.model

data class Dimension(
    val key: String?,
    val value: Long
)
