/*
 * Parcelable carrier for the order to select on the in-progress map, with null meaning none.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InprogressOrderMapArgs(
    val selectedOrderId: Long?
) : Parcelable {
}
