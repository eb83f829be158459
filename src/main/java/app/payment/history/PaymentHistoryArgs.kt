/*
 * Parcelable arguments naming the order whose payment history is shown, plus three nullable
 * strings the cash-receipt request requires.
 */
package app.payment.history

import android.os.Parcel
import android.os.Parcelable

data class PaymentHistoryArgs(
    val orderId: Long,
    val bizNo: String?,
    val serialNo: String?,
    val downPasswordNo: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the reads in createFromParcel: one long, then three strings; null
     * strings survive the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(orderId)
        parcel.writeString(bizNo)
        parcel.writeString(serialNo)
        parcel.writeString(downPasswordNo)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentHistoryArgs> {
            override fun createFromParcel(parcel: Parcel): PaymentHistoryArgs {
                return PaymentHistoryArgs(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PaymentHistoryArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
