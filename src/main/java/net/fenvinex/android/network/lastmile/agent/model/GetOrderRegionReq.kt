package net.fenvinex.android.network.lastmile.agent.model

import q1.i.a.q

@Deprecated(
        message = "This data class is no longer used." +
                "\nhttps://tracker.example/browse/ITSMCHG-2418"
)
/**
 * Carries only the orderRegionId field, and that id may be null.
 */
internal data class GetOrderRegionReq(
        @q(name = "orderRegionId") val orderRegionId: String?
)
