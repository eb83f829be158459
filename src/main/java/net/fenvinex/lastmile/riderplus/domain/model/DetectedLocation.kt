/*
 * Captures one position reading and makes it Parcelable: coordinates, optional speed, bearing and
 * accuracy figures, the detection time and the provider name. writeToParcel and CREATOR must
 * mirror each other field for field, because a Parcel carries no names, only a run of values read
 * back in order.
 */
package net.fenvinex.lastmile.riderplus.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class DetectedLocation(
    val latLng: LatLng,
    val speed: Float?,
    val bearing: Float?,
    val horizontalAccuracyMeters: Float?,
    val verticalAccuracyMetersPerSecond: Float?,
    val bearingAccuracyDegrees: Float?,
    val detectedAt: Date,
    val provider: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        latLng.writeToParcel(this, 0)
        // Each nullable float is written as an int flag, then the float only when present: speed
        // 3.5 gives 1 then 3.5, while null gives just 0.
        if (speed != null) {
            writeInt(1)
            writeFloat(speed)
        } else {
            writeInt(0)
        }
        if (bearing != null) {
            writeInt(1)
            writeFloat(bearing)
        } else {
            writeInt(0)
        }
        if (horizontalAccuracyMeters != null) {
            writeInt(1)
            writeFloat(horizontalAccuracyMeters)
        } else {
            writeInt(0)
        }
        if (verticalAccuracyMetersPerSecond != null) {
            writeInt(1)
            writeFloat(verticalAccuracyMetersPerSecond)
        } else {
            writeInt(0)
        }
        if (bearingAccuracyDegrees != null) {
            writeInt(1)
            writeFloat(bearingAccuracyDegrees)
        } else {
            writeInt(0)
        }
        // The Date is written as a Serializable, and the reader casts it back to Date.
        writeSerializable(detectedAt)
        writeString(provider)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetectedLocation> =
            object : Parcelable.Creator<DetectedLocation> {
                // A nonzero readInt means a float follows. On 0, nothing more is read for that
                // field, so the next readInt belongs to the next field.
                override fun createFromParcel(source: Parcel): DetectedLocation = DetectedLocation(
                    LatLng.CREATOR.createFromParcel(source),
                    if (source.readInt() != 0) source.readFloat() else null,
                    if (source.readInt() != 0) source.readFloat() else null,
                    if (source.readInt() != 0) source.readFloat() else null,
                    if (source.readInt() != 0) source.readFloat() else null,
                    if (source.readInt() != 0) source.readFloat() else null,
                    source.readSerializable() as Date,
                    source.readString()
                )

                override fun newArray(size: Int): Array<DetectedLocation?> = arrayOfNulls(size)
            }
    }
}
