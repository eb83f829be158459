/*
 * Declares the order id, bizNo and serialNo shared by request types.
 */
package net.fenvinex.lastmile.riderplus.domain.model.kis

interface KisRequest {
    val orderId: Long
    val bizNo: String
    val serialNo: String
}
