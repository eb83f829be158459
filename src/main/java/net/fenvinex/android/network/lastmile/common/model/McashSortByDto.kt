/*
 * Two sort orders, newest or oldest first, as enum constants.
 */
package net.fenvinex.android.network.lastmile.common.model

enum class McashSortByDto {
    NEWEST_FIRST,
    OLDEST_FIRST
}
