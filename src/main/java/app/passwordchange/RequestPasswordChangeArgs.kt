/*
 * Fragment arguments carrying one PasswordStatus; parceling writes only the constant's name and
 * reading restores it with valueOf, so renaming a constant breaks arguments saved under the old
 * name.
 */
package app.passwordchange

import android.os.Parcel
import android.os.Parcelable

data class RequestPasswordChangeArgs(val type: PasswordStatus) : Parcelable {
    override fun writeToParcel(destination: Parcel, flags: Int) {
        destination.writeString(type.name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RequestPasswordChangeArgs> {
        override fun createFromParcel(source: Parcel) =
            RequestPasswordChangeArgs(PasswordStatus.valueOf(source.readString()!!))

        override fun newArray(size: Int) = arrayOfNulls<RequestPasswordChangeArgs>(size)
    }
}
