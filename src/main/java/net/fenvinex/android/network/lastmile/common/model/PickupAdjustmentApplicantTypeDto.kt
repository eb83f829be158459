/*
 * Records whether a store or an agent applied for a pickup adjustment.
 */
package net.fenvinex.android.network.lastmile.common.model

enum class PickupAdjustmentApplicantTypeDto {
    STORE,
    AGENT,
}
