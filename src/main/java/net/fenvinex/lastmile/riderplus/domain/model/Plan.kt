/*
 * Parcelable plan with start time, optional end time and give-up fee; the nullable end time is
 * sent as an int presence flag, followed by the long only when present.
 */
package net.fenvinex.lastmile.riderplus.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Plan(
    val startTime: Long,
    val endTime: Long?,
    val giveUpFee: Double
) : Parcelable {
    /**
     * For example, a null endTime is written as 0 and then the fee, so this reads 0, skips the
     * long and reads the double next.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt().run {
            if (this != 0) parcel.readLong() else null
        },
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(startTime)
        endTime?.let {
            parcel.writeInt(1)
            parcel.writeLong(endTime)
        } ?: parcel.writeInt(0)
        parcel.writeDouble(giveUpFee)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Plan> {
        override fun createFromParcel(parcel: Parcel): Plan {
            return Plan(parcel)
        }

        override fun newArray(size: Int): Array<Plan?> {
            return arrayOfNulls(size)
        }
    }
}
