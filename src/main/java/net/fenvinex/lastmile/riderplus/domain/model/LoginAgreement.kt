/*
 * Holds one login agreement and lets Android pass it between components as a Parcelable.
 * writeToParcel writes the seven fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package net.fenvinex.lastmile.riderplus.domain.model

import android.os.Parcel
import android.os.Parcelable

data class LoginAgreement(
    val id: Long,
    val title: String,
    val description: String,
    val version: String,
    val content: String,
    val certificationRequired: Boolean,
    val type: AgreementType,
) : Parcelable {
    /**
     * Reads must match writeToParcel's order exactly. A null string fails the !! check, and an
     * unknown type name makes valueOf throw IllegalArgumentException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!.let { AgreementType.valueOf(it) },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(version)
        parcel.writeString(content)
        // The Boolean is stored as an int (1 or 0), and the reader treats any nonzero value as
        // true.
        parcel.writeInt(if (certificationRequired) 1 else 0)
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LoginAgreement> {
        override fun createFromParcel(parcel: Parcel): LoginAgreement = LoginAgreement(parcel)
        override fun newArray(size: Int): Array<LoginAgreement?> = arrayOfNulls(size)
    }
}
