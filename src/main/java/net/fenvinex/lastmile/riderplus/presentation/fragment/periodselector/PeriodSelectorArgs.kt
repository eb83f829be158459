/*
 * Carries a date range and an Int limit into the period selector, hand-written as a Parcelable.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.periodselector

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class PeriodSelectorArgs(val from: Date, val to: Date, val maxRange: Int) : Parcelable {

    override fun describeContents(): Int {
        // Holds no file descriptors, so no content flags are set.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are written in the same order that createFromParcel reads them: from, to, then
        // maxRange.
        parcel.writeSerializable(from)
        parcel.writeSerializable(to)
        parcel.writeInt(maxRange)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PeriodSelectorArgs> = PeriodSelectorArgsCreator()
    }

    class PeriodSelectorArgsCreator : Parcelable.Creator<PeriodSelectorArgs> {
        override fun createFromParcel(`in`: Parcel): PeriodSelectorArgs {
            return PeriodSelectorArgs(`in`.readSerializable() as Date, `in`.readSerializable() as Date, `in`.readInt())
        }

        override fun newArray(size: Int): Array<PeriodSelectorArgs?> {
            return arrayOfNulls(size)
        }
    }
}
