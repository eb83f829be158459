/*
 * Holds an account's holder name, number and bank, parcelled by hand with the bank nested inline.
 */
package net.fenvinex.lastmile.riderplus.domain.model

import android.os.Parcel
import android.os.Parcelable

data class BankAccount(
    val holderName: String,
    val number: String,
    val bank: Bank
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(holderName)
        dest.writeString(number)
        // The bank is written after the number, so createFromParcel must read both strings before
        // calling Bank.CREATOR.
        bank.writeToParcel(dest, 0)
    }

    companion object CREATOR : Parcelable.Creator<BankAccount> {
        override fun createFromParcel(p: Parcel) = BankAccount(
            p.readString()!!,
            p.readString()!!,
            Bank.CREATOR.createFromParcel(p)
        )

        override fun newArray(size: Int): Array<BankAccount?> {
            return arrayOfNulls(size)
        }
    }
}
