/*
 * Carries a latitude and longitude pair through an Android Parcel as two doubles.
 */
package net.fenvinex.lastmile.riderplus.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 위경도
 */
data class LatLng(val latitude: Double, val longitude: Double) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }

    companion object CREATOR : Parcelable.Creator<LatLng> {
        /**
         * Arguments are evaluated left to right, so the first double read becomes latitude,
         * matching the order in writeToParcel.
         */
        override fun createFromParcel(p: Parcel) = LatLng(p.readDouble(), p.readDouble())
        override fun newArray(size: Int): Array<LatLng?> = arrayOfNulls(size)
    }
}
