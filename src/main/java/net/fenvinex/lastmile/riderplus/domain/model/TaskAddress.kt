/*
 * Parcelable task address: a coordinate plus three optional address strings. The LatLng is written
 * inline by its own writeToParcel rather than as a typed parcelable. The Parcel constructor
 * therefore rebuilds it directly with LatLng.CREATOR before reading the strings in the same order
 * they were written.
 */
package net.fenvinex.lastmile.riderplus.domain.model

import android.os.Parcel
import android.os.Parcelable

data class TaskAddress(
    val latLng: LatLng,
    val rawAddress: String?,
    val bunjiAddress: String?,
    val roadAddress: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        LatLng.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        latLng.writeToParcel(parcel, 0)
        parcel.writeString(rawAddress)
        parcel.writeString(bunjiAddress)
        parcel.writeString(roadAddress)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaskAddress> {
        override fun createFromParcel(parcel: Parcel): TaskAddress {
            return TaskAddress(parcel)
        }

        override fun newArray(size: Int): Array<TaskAddress?> {
            return arrayOfNulls(size)
        }
    }

}
