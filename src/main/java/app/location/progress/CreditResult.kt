package app.location.progress

import net.fenvinex.lastmile.riderplus.domain.model.DetectedLocation
import net.fenvinex.lastmile.riderplus.domain.model.LocationProgressCredit

/**
 * determinants is null when the result is INVALID, because that path passes no list.
 */
data class CreditResult(
    /**
     *  Determined credit.
     *  It can vary depending on situation.
     */
    val credit: LocationProgressCredit,
    /**
     *  Determinants when determining credit.
     *  Default is null (e.g. INVALID)
     */
    val determinants: List<DetectedLocation>? = null
)
