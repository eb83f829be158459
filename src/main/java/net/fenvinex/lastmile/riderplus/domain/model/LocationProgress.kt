/*
 * Bundles a detected location with its validity, credit level, the locations that decided that
 * credit, optional bearing and speed estimates, and the location those estimates target, and lets
 * it travel as a Parcelable. writeToParcel and Creator.createFromParcel must handle the fields in
 * the same order. Each nullable field is preceded by an int flag: 1 means present and 0 means
 * absent.
 */
package net.fenvinex.lastmile.riderplus.domain.model

import android.os.Parcel
import android.os.Parcelable

data class LocationProgress(
    val location: DetectedLocation,
    val valid: Boolean,
    val credit: LocationProgressCredit,
    val creditDeterminants: List<DetectedLocation>?,
    val estimatedBearing: Float?,
    val estimatedSpeed: Float?,

    val estimationTarget: DetectedLocation
) : Parcelable {
    class Creator : Parcelable.Creator<LocationProgress> {

        /**
         * An unknown credit name makes valueOf throw, and a null string fails the !! assertion.
         */
        override fun createFromParcel(source: Parcel): LocationProgress =
            LocationProgress(
                DetectedLocation.CREATOR.createFromParcel(source),
                source.readInt() != 0,
                LocationProgressCredit.valueOf(source.readString()!!),
                if (source.readInt() != 0) {
                    // The list size comes before its elements, so a size of 2 reads two locations
                    // next.
                    val size = source.readInt()
                    ArrayList<DetectedLocation>(size).apply {
                        repeat(size) {
                            add(DetectedLocation.CREATOR.createFromParcel(source))
                        }
                    }
                } else null,
                if (source.readInt() != 0) {
                    // With flag 0 no float is read, so the next int is the speed flag.
                    source.readFloat()
                } else null,
                if (source.readInt() != 0) {
                    source.readFloat()
                } else null,
                DetectedLocation.CREATOR.createFromParcel(source)
            )

        override fun newArray(size: Int): Array<LocationProgress?> =
            arrayOfNulls(size)
    }

    companion object {

        /**
         * JvmField exposes CREATOR as the static field Android looks up when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LocationProgress> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        location.writeToParcel(dest, 0)
        dest.writeInt((if (valid) 1 else 0))
        dest.writeString(credit.name)
        if (creditDeterminants != null) {
            dest.writeInt(1)
            dest.writeInt(creditDeterminants.size)
            creditDeterminants.forEach {
                it.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        if (estimatedBearing != null) {
            dest.writeInt(1)
            dest.writeFloat(estimatedBearing)
        } else {
            dest.writeInt(0)
        }
        if (estimatedSpeed != null) {
            dest.writeInt(1)
            dest.writeFloat(estimatedSpeed)
        } else {
            dest.writeInt(0)
        }
        // This is written last, so createFromParcel must also read it last.
        estimationTarget.writeToParcel(dest, 0)
    }
}
