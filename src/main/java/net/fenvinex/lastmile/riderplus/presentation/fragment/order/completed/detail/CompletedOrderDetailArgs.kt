/*
 * Parcelable arguments for the completed order detail screen, with hand-written parceling.
 * writeToParcel and ParcelCreator must keep the same field order: the id as a long, then the
 * nullable order.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.order.completed.detail

import android.os.Parcel
import android.os.Parcelable
import net.fenvinex.lastmile.riderplus.domain.model.Order

data class CompletedOrderDetailArgs(
  val orderId: Long,
  val order: Order?
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    writeLong(orderId)
    writeParcelable(order, flags)
  }

  companion object {
    @JvmField val CREATOR = ParcelCreator()
  }

  class ParcelCreator : Parcelable.Creator<CompletedOrderDetailArgs> {
    override fun createFromParcel(source: Parcel) = with(source) {
      CompletedOrderDetailArgs(
        orderId = readLong(),
        order = readParcelable(CompletedOrderDetailArgs::class.java.classLoader)
      )
    }

    override fun newArray(size: Int) = arrayOfNulls<CompletedOrderDetailArgs>(size)
  }
}
