/*
 * Parcelable arguments holding an order id plus an optional, possibly null, order.
 */
package app.ui.inprogress.helper

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import net.fenvinex.lastmile.riderplus.domain.model.Order

@Parcelize
data class InprogressOrderDetailArgs(
    val orderId: Long,
    val order: Order?
) : Parcelable
