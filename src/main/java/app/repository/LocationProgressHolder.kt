/*
 * Declares a mutable single-slot holder for location progress.
 */
package app.repository

import net.fenvinex.lastmile.riderplus.domain.model.LocationProgress

/**
 * Holds a single LocationProgress, read and set through value; `holder += progress` sets it.
 */
interface LocationProgressHolder {

    var value: LocationProgress?

    operator fun plusAssign(progress: LocationProgress) {
        // Replaces rather than accumulates, so the previous progress is discarded.
        value = progress
    }
}
