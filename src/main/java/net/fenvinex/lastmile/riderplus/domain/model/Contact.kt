/*
 * Holds a contact name and two phone numbers, any of which may be null, and lets the object travel
 * between Android components by flattening itself into a Parcel and rebuilding from one.
 */
package net.fenvinex.lastmile.riderplus.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Contact(
    val name: String?,
    val phone1: String?,
    val phone2: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(phone1)
        writeString(phone2)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Contact> = object : Parcelable.Creator<Contact> {
            // The three strings are read in the same order writeToParcel wrote them, so swapping
            // either side would put values in the wrong fields.
            override fun createFromParcel(source: Parcel): Contact = Contact(
                source.readString(),
                source.readString(),
                source.readString()
            )
            override fun newArray(size: Int): Array<Contact?> = arrayOfNulls(size)
        }
    }
}
