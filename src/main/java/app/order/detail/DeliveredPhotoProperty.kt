/*
 * Keeps State::deliveredPhoto as one shared property reference that callers can pass around.
 */
package app.order.detail

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.State

object DeliveredPhotoProperty {
    val deliveredPhotoProperty = State::deliveredPhoto
}
