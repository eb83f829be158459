/*
 * Outcome of a reply: success, cancellation or failure, stored by name in parcels.
 */
package net.fenvinex.lastmile.riderplus.domain.model.kis

enum class ReplyType {
    SUCCESS,
    CANCEL,
    FAILURE
}
