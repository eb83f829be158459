/*
 * Parcelable task place combining an address, optional company and department names and an
 * optional contact. The address is nested inline through TaskAddress's own writer and reader. The
 * contact is preceded by an int flag, 1 when present and 0 when null, so the reader knows whether
 * contact fields follow before the department name.
 */
package net.fenvinex.lastmile.riderplus.domain.model

import android.os.Parcel
import android.os.Parcelable

data class TaskPlace(
    val address: TaskAddress,
    val companyName: String?,
    val contact: Contact?,
    val departmentName: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        TaskAddress.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readInt().run {
            if (this != 0) Contact.CREATOR.createFromParcel(parcel) else null
        },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        address.writeToParcel(parcel, 0)
        parcel.writeString(companyName)
        contact?.let {
            parcel.writeInt(1)
            contact.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(departmentName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaskPlace> {
        override fun createFromParcel(parcel: Parcel): TaskPlace {
            return TaskPlace(parcel)
        }

        override fun newArray(size: Int): Array<TaskPlace?> {
            return arrayOfNulls(size)
        }
    }

}
