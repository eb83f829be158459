/*
 * Carries the screen that opened an order detail, the order id and an optional already-loaded
 * order through a Parcel. writeToParcel and createFromParcel must keep the same field order: the
 * name string, then the long id, then the nested parcelable.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail

import android.os.Parcel
import android.os.Parcelable
import app.order.detail.OrderStepStatus
import net.fenvinex.lastmile.riderplus.domain.model.Order

data class OrderCommonDetailArgs(
    val callBy: OrderStepStatus,
    val orderId: Long,
    val order: Order? = null
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum is stored by name. createFromParcel maps it back with valueOf, which throws if
        // no constant has that name.
        dest.writeString(callBy.name)
        dest.writeLong(orderId)
        dest.writeParcelable(order, flags)
    }

    class ArgsCreator : Parcelable.Creator<OrderCommonDetailArgs> {

        override fun createFromParcel(source: Parcel): OrderCommonDetailArgs {
            val name = source.readString()
            return OrderCommonDetailArgs(
                OrderStepStatus.valueOf(name!!),
                source.readLong(),
                source.readParcelable(OrderCommonDetailArgs::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<OrderCommonDetailArgs?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Android looks up this static field by name to rebuild the args from a Parcel.
         */
        @JvmField val CREATOR: Parcelable.Creator<OrderCommonDetailArgs> = ArgsCreator()
    }
}
