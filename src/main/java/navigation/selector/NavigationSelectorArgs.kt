/*
 * Holds the destination name and coordinates passed to the selector dialog as Parcelable fragment
 * arguments.
 */
package navigation.selector

import android.os.Parcel
import android.os.Parcelable

data class NavigationSelectorArgs(
    val name: String,
    val lat: Double,
    val lng: Double
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The write order must match the reads in createFromParcel, because a parcel is read back by
     * position: name, then lat, then lng.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)
    }

    companion object CREATOR : Parcelable.Creator<NavigationSelectorArgs> {
        override fun createFromParcel(`in`: Parcel): NavigationSelectorArgs {
            return NavigationSelectorArgs(
                name = `in`.readString()!!,
                lat = `in`.readDouble(),
                lng = `in`.readDouble()
            )
        }

        override fun newArray(size: Int): Array<NavigationSelectorArgs?> {
            return arrayOfNulls(size)
        }
    }
}
