/*
 * Carries one extra charge item through an Android Parcel, writing the title and then the amount,
 * and reading them back in that order.
 */
package net.fenvinex.lastmile.riderplus.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 기타 요금 항목.
 *
 * @param title 타이틀
 * @param chargeAmount 추가금액
 */
data class ExtraCharge(val title: String, val chargeAmount: Long) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeLong(chargeAmount)
    }

    companion object CREATOR : Parcelable.Creator<ExtraCharge> {
        /**
         * Reads must follow the write order. A null title string makes the !! throw a
         * NullPointerException.
         */
        override fun createFromParcel(p: Parcel) = ExtraCharge(p.readString()!!, p.readLong())
        override fun newArray(size: Int): Array<ExtraCharge?> = arrayOfNulls(size)
    }
}
