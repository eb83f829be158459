/*
 * Holds a requested pick-up time, when the request was created and the applicant type, and
 * implements Parcelable so it can travel in an Android Parcel.
 */
package net.fenvinex.lastmile.riderplus.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class OrderPickUpAdjustment(
    val requestedPickUpAt: Date,

    val createdAt: Date,

    val applicantType: PickUpAdjustmentApplicantType
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them (two Dates, then the enum name), so
     * changing one side without the other breaks decoding.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as Date,
        parcel.readSerializable() as Date,
        PickUpAdjustmentApplicantType.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(requestedPickUpAt)
        parcel.writeSerializable(createdAt)
        parcel.writeString(applicantType.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderPickUpAdjustment> {
        override fun createFromParcel(parcel: Parcel): OrderPickUpAdjustment =
            OrderPickUpAdjustment(parcel)

        override fun newArray(size: Int): Array<OrderPickUpAdjustment?> = arrayOfNulls(size)
    }
}
