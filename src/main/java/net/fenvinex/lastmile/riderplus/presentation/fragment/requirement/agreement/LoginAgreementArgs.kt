/*
 * Carries the login agreements and an optional certification result between screens as a
 * Parcelable. writeToParcel writes the agreement count, each agreement, then a 0/1 presence flag
 * followed by the certification fields. CREATOR reads the same fields back in the same order, so
 * any change to one side must be matched on the other.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.requirement.agreement

import android.os.Parcel
import android.os.Parcelable
import net.fenvinex.lastmile.riderplus.common.model.CertResult
import net.fenvinex.lastmile.riderplus.domain.model.LoginAgreement

data class LoginAgreementArgs(
    val agreements: List<LoginAgreement>,
    val certResult: CertResult?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LoginAgreementArgs> {
            override fun createFromParcel(parcel: Parcel): LoginAgreementArgs {
                val agreements = mutableListOf<LoginAgreement>()
                var count = parcel.readInt()

                // Reads back exactly the count written by writeToParcel: a count of 2 yields two
                // agreements, and 0 yields an empty list.
                while (count != 0) {
                    agreements += parcel.readParcelable<LoginAgreement>(
                        LoginAgreementArgs::class.java.classLoader
                    )!!
                    count--
                }

                // A 0 flag means no certification was written, and any other value means its
                // fields follow directly.
                val certResult = when (parcel.readInt()) {
                    0 -> null
                    else -> CertResult.CREATOR.createFromParcel(parcel)
                }

                return LoginAgreementArgs(agreements, certResult)
            }

            override fun newArray(size: Int): Array<LoginAgreementArgs?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(agreements.size)
        agreements.forEach { parcel.writeParcelable(it, flags) }

        when(certResult) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                certResult.writeToParcel(parcel, 0)
            }
        }
    }
}
