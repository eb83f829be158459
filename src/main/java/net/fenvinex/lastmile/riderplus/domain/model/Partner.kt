/*
 * Parcelable partner record with id, name and pick-up delay setting; CREATOR rebuilds it through
 * the Parcel constructor, which reads fields in the order writeToParcel writes them.
 */
package net.fenvinex.lastmile.riderplus.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Partner(
    val id: Long,
    val partnerName: String,
    val pickUpDelayTime: PickUpDelayTime
) : Parcelable {
    /**
     * Reads the id, the name, then the delay's enum name; a null string fails the !! check, and an
     * unknown name makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        PickUpDelayTime.valueOf(parcel.readString()!!)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(partnerName)
        parcel.writeString(pickUpDelayTime.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Partner> {
        override fun createFromParcel(parcel: Parcel): Partner {
            return Partner(parcel)
        }

        override fun newArray(size: Int): Array<Partner?> {
            return arrayOfNulls(size)
        }
    }
}
