/*
 * Carries an agreement's date, version and text, and implements Parcelable by hand so it can be
 * passed through Android parcels.
 */
package net.fenvinex.lastmile.riderplus.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class AgreementContent(
    val date: Date,
    val version: String,
    val content: String
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Fields are written in a fixed order that createFromParcel reads back the same way;
     * reordering either side scrambles the values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(date)
        dest.writeString(version)
        dest.writeString(content)
    }

    companion object CREATOR : Parcelable.Creator<AgreementContent> {
        override fun createFromParcel(p: Parcel) = AgreementContent(
            p.readSerializable() as Date, p.readString()!!, p.readString()!!
        )

        override fun newArray(size: Int): Array<AgreementContent?> {
            return arrayOfNulls(size)
        }
    }
}
