/*
 * Carries the outcome of a cash-receipt issuance so it can be written to and rebuilt from an
 * Android Parcel. writeToParcel and CREATOR must handle the same fields in the same order, because
 * the parcel has no field tags. Reordering or adding a field on one side only shifts every later
 * read.
 */
package net.fenvinex.lastmile.riderplus.domain.model.kis

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class IssuanceCashReceiptResponse(
        override val uuid: String,
        override val orderId: Long,
        override val replyType: ReplyType,
        override val replyRawCode: String?,
        override val message: String?,
        val amount: Int,
        val historyId: Long,
        val approvalNo: String?,
        val approvalDate: Date?,
        val merchantRegNo: String?,
        val cashReceiptType: CashReceiptType?,
        val cashReceiptNo: String?
) : KisResponse {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        dest.writeLong(orderId)
        // Enums are stored by name, and ReplyType.valueOf on read throws if the name matches no
        // constant.
        dest.writeString(replyType.name)
        dest.writeString(replyRawCode)
        dest.writeString(message)
        dest.writeInt(amount)
        dest.writeLong(historyId)
        dest.writeString(approvalNo)
        // The Date uses Java serialization, so a null date comes back as null, matching the
        // nullable cast on read.
        dest.writeSerializable(approvalDate)
        dest.writeString(merchantRegNo)
        // A 1/0 flag says whether a name follows. For example, a null type writes only 0, and the
        // reader, seeing 0, reads no string and yields null.
        if (cashReceiptType != null) {
            dest.writeInt(1)
            dest.writeString(cashReceiptType.name)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(cashReceiptNo)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IssuanceCashReceiptResponse> = object : Parcelable.Creator<IssuanceCashReceiptResponse> {
            override fun createFromParcel(parcel: Parcel): IssuanceCashReceiptResponse {
                // uuid is read with !!, so a null string in that slot fails with a
                // NullPointerException.
                return IssuanceCashReceiptResponse(
                        uuid = parcel.readString()!!,
                        orderId = parcel.readLong(),
                        replyType = ReplyType.valueOf(parcel.readString()!!),
                        replyRawCode = parcel.readString(),
                        message = parcel.readString(),
                        amount = parcel.readInt(),
                        historyId = parcel.readLong(),
                        approvalNo = parcel.readString(),
                        approvalDate = parcel.readSerializable() as Date?,
                        merchantRegNo = parcel.readString(),
                        cashReceiptType = if (parcel.readInt() != 0) CashReceiptType.valueOf(parcel.readString()!!) else null,
                        cashReceiptNo = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<IssuanceCashReceiptResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
