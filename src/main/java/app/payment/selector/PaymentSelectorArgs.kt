/*
 * Carries the payment selector's order id and three optional strings through a Parcel, and the
 * hand-written write and create methods must use the same field order.
 */
package app.payment.selector

import android.os.Parcel
import android.os.Parcelable

data class PaymentSelectorArgs(
    val orderId: Long,
    val bizNo: String?,
    val serialNo: String?,
    val downPasswordNo: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(orderId)
        dest.writeString(bizNo)
        dest.writeString(serialNo)
        dest.writeString(downPasswordNo)
    }

    companion object CREATOR : Parcelable.Creator<PaymentSelectorArgs> {

        override fun createFromParcel(parcel: Parcel): PaymentSelectorArgs {
            // Reads in the order writeToParcel wrote: the long first, then the three strings, any
            // of which may come back null.
            return PaymentSelectorArgs(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentSelectorArgs?> {
            return arrayOfNulls(size)
        }
    }
}
