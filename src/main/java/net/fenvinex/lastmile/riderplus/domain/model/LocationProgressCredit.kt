/*
 * Four credit levels. LocationProgress parcels them by name, so renaming one breaks reading.
 */
package net.fenvinex.lastmile.riderplus.domain.model

enum class LocationProgressCredit {
    CREDIBLE, INCREDIBLE, INDETERMINATE, INVALID
}
