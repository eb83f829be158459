/*
 * Two orders for listing Mcash entries: newest first or oldest first.
 */
package net.fenvinex.lastmile.riderplus.domain.model

enum class McashEntrySortType { NEWEST_FIRST, OLDEST_FIRST }
