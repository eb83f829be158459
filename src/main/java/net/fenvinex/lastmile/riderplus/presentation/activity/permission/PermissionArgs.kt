/*
 * Parcelable wrapper that carries one Intent, named next; writeToParcel and createFromParcel both
 * handle only that single field.
 */
package net.fenvinex.lastmile.riderplus.presentation.activity.permission

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PermissionArgs(
    val next: Intent
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PermissionArgs> = object
            : Parcelable.Creator<PermissionArgs> {

            override fun createFromParcel(parcel: Parcel): PermissionArgs {
                // The !! throws if a null Intent was written, and readParcelable needs the class
                // loader to rebuild the Intent.
                return PermissionArgs(next = parcel.readParcelable<Intent>(
                    PermissionArgs::class.java.classLoader
                )!!)
            }

            override fun newArray(size: Int): Array<PermissionArgs?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(next, flags)
    }
}
