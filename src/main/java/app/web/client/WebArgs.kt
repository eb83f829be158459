/*
 * Makes a WebSource Parcelable by writing it as a single Serializable value, which CREATOR reads
 * back and casts to WebSource.
 */
package app.web.client

import android.os.Parcel
import android.os.Parcelable

data class WebArgs(
    val param: WebSource
) : Parcelable {
    class WebArgsCreator : Parcelable.Creator<WebArgs> {
        override fun createFromParcel(source: Parcel): WebArgs =
            WebArgs(source.readSerializable() as WebSource)

        override fun newArray(size: Int): Array<WebArgs?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebArgs> = WebArgsCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(param)
    }
}
