/*
 * Parcelable screen arguments carrying an order's id and, possibly null, the order itself.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.order.pending.detail

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import net.fenvinex.lastmile.riderplus.domain.model.Order

@Parcelize
data class PendingOrderDetailArgs(
	val orderId: Long,
	val order: Order?
) : Parcelable
