/*
 * Carries the outcome of a card payment reply and implements Parcelable so it can be passed in an
 * Android Intent or Bundle. writeToParcel and createFromParcel must handle the fields in the same
 * order.
 */
package net.fenvinex.lastmile.riderplus.domain.model.kis

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class CardPaymentResponse(
  override val uuid: String,
  override val orderId: Long,
  override val replyType: ReplyType,
  override val replyRawCode: String?,
  override val message: String?,
  val amount: Long,
  val approvalNo: String?,
  val approvalDate: Date?,
  val acceptorCode: String?,
  val acceptorName: String?,
  val issuerCode: String?,
  val issuerName: String?,
  val cardNumber: String?

) : KisResponse, Parcelable {
  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<CardPaymentResponse> {
      // Reads fields in the order writeToParcel writes them; uuid and replyType are asserted
      // non-null, so a parcel without them throws.
      override fun createFromParcel(parcel: Parcel) = CardPaymentResponse(
        uuid = parcel.readString()!!,
        orderId = parcel.readLong(),
        replyType = ReplyType.valueOf(parcel.readString()!!),
        replyRawCode = parcel.readString(),
        message = parcel.readString(),
        amount = parcel.readLong(),
        approvalNo = parcel.readString(),
        approvalDate = parcel.readSerializable() as Date?,
        acceptorCode = parcel.readString(),
        acceptorName = parcel.readString(),
        issuerCode = parcel.readString(),
        issuerName = parcel.readString(),
        cardNumber = parcel.readString()
      )

      override fun newArray(size: Int) = arrayOfNulls<CardPaymentResponse>(size)
    }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flag: Int) =
    with(parcel) {
      writeString(uuid)
      writeLong(orderId)
      // The enum travels by name and is restored with valueOf, which throws if no constant
      // matches.
      writeString(replyType.name)
      writeString(replyRawCode)
      writeString(message)
      writeLong(amount)
      writeString(approvalNo)
      // Written as Serializable, which permits null; the reader casts it back to Date?.
      writeSerializable(approvalDate)
      writeString(acceptorCode)
      writeString(acceptorName)
      writeString(issuerCode)
      writeString(issuerName)
      writeString(cardNumber)
      // The explicit Unit is needed because with returns its last expression, and writeToParcel
      // must return Unit.
      Unit
    }
}
