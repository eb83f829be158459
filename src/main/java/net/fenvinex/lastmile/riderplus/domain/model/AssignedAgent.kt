/*
 * Describes an agent with partner and contact details, parcelled by hand in a fixed field order.
 */
package net.fenvinex.lastmile.riderplus.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AssignedAgent(
    val id: Long,
    val name: String,
    val agentNumber: String,
    val partnerId: Long,
    val partnerName: String,
    val contact: Contact
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(agentNumber)
        dest.writeLong(partnerId)
        dest.writeString(partnerName)
        // Contact goes last, written inline, and is read back last through Contact.CREATOR.
        contact.writeToParcel(dest, 0)
    }

    companion object CREATOR : Parcelable.Creator<AssignedAgent> {
        /**
         * Reads long, string, string, long, string, then contact, matching writeToParcel; any null
         * string throws at the non-null assertion.
         */
        override fun createFromParcel(p: Parcel) = AssignedAgent(
            p.readLong(), p.readString()!!, p.readString()!!, p.readLong(), p.readString()!!,
            Contact.CREATOR.createFromParcel(p)
        )

        override fun newArray(size: Int): Array<AssignedAgent?> {
            return arrayOfNulls(size)
        }
    }
}
