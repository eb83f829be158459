/*
 * Holds the result of a card payment cancellation, with reply status, approval, acceptor, issuer
 * and card details, and makes it Parcelable so it can be passed through an Android Parcel.
 * writeToParcel and the CREATOR's createFromParcel must handle the fields in the same order with
 * matching types, so any change to the constructor needs both updated together.
 */
package net.fenvinex.lastmile.riderplus.domain.model.kis

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class CancelCardPaymentResponse constructor(
    override val uuid: String,
    override val orderId: Long,
    override val replyType: ReplyType,
    override val replyRawCode: String?,
    override val message: String?,
    val amount: Int,
    val approvalNo: String?,
    val approvalDate: Date?,
    val acceptorCode: String?,
    val acceptorName: String?,
    val issuerCode: String?,
    val issuerName: String?,
    val merchantRegNo: String?,
    val cardNumber: String?
) : KisResponse {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeLong(orderId)
        // ReplyType is written as its constant name and restored with valueOf, which throws
        // IllegalArgumentException for a name with no matching constant.
        parcel.writeString(replyType.name)
        parcel.writeString(replyRawCode)
        parcel.writeString(message)
        parcel.writeInt(amount)
        parcel.writeString(approvalNo)
        // Date is not a primitive Parcel type, so it goes through Java serialization; a null
        // approvalDate is written as null and read back as null.
        parcel.writeSerializable(approvalDate)
        parcel.writeString(acceptorCode)
        parcel.writeString(acceptorName)
        parcel.writeString(issuerCode)
        parcel.writeString(issuerName)
        parcel.writeString(merchantRegNo)
        parcel.writeString(cardNumber)
    }

    companion object CREATOR : Parcelable.Creator<CancelCardPaymentResponse> {
        /**
         * Reads fields in the write order; uuid and replyType are asserted non-null with !!, so a
         * null in either slot throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = CancelCardPaymentResponse(
            parcel.readString()!!,
            parcel.readLong(),
            ReplyType.valueOf(parcel.readString()!!),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readSerializable() as Date?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int) = arrayOfNulls<CancelCardPaymentResponse>(size)
    }
}
