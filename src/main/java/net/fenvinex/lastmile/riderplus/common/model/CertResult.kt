/*
 * Parcelable holder for a certification result whose writeToParcel and private Parcel constructor
 * must keep the same field order, certId then recCert then certNum, so that a parcel round-trip
 * restores each field to its own slot.
 */
package net.fenvinex.lastmile.riderplus.common.model

import android.os.Parcel
import android.os.Parcelable

data class CertResult(
    val certId: String,
    val recCert: String?,
    val certNum: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(certId)
        parcel.writeString(recCert)
        parcel.writeString(certNum)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CertResult> {
        override fun createFromParcel(parcel: Parcel): CertResult {
            return CertResult(parcel)
        }

        override fun newArray(size: Int): Array<CertResult?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * certId is non-null, so if a null string is read back first, the !! throws
     * NullPointerException.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString(), parcel.readString())
}
