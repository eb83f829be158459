/*
 * Order states, each carrying the exact wire code required by the DataEnum interface.
 */
package net.fenvinex.android.network.data.agent.model

import net.fenvinex.android.network.data.common.model.DataEnum

enum class OrderStatusDto(
    override val code: String,
) : DataEnum
{
    ASSIGNED("ASSIGNED"),
    SUBMITTED("SUBMITTED"),
    PICKED_UP("PICKED_UP"),
    RETURN("RETURN"),
}
