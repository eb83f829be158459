/*
 * Event describing an Mcash balance change by entry type, entry category and a text description.
 */
package app.channel

import net.fenvinex.lastmile.riderplus.domain.model.McashEntryCategory
import net.fenvinex.lastmile.riderplus.domain.model.McashEntryType

data class McashBalanceChangedEvent(
    val mcashEntryType: McashEntryType,
    val mcashEntryCategory: McashEntryCategory,
    val description: String
)
