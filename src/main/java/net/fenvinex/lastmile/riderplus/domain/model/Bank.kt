/*
 * Holds a bank's code and name and parcels them as two strings.
 */
package net.fenvinex.lastmile.riderplus.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Bank(
    val code: String,
    val name: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Bank> {
        /**
         * Reads code then name in write order; a null string in the parcel throws.
         */
        override fun createFromParcel(p: Parcel) = Bank(p.readString()!!, p.readString()!!)

        override fun newArray(size: Int): Array<Bank?> {
            return arrayOfNulls(size)
        }
    }
}
