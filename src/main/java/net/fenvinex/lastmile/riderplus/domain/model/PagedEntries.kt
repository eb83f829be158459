/*
 * Carries one page of items with its page number, page size and endOfList flag.
 */
package net.fenvinex.lastmile.riderplus.domain.model

data class PagedEntries<T>(
    val items: List<T>,
    val page: Int,
    val pageSize: Int,
    val endOfList: Boolean
)
