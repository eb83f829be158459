/*
 * Shared shape of parcelable responses: identifiers, reply outcome, raw code and optional message.
 */
package net.fenvinex.lastmile.riderplus.domain.model.kis

import android.os.Parcelable

interface KisResponse : Parcelable {
    val uuid: String
    val orderId: Long
    val replyType: ReplyType
    val replyRawCode: String?
    val message: String?
}
