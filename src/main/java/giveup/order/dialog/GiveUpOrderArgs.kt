/*
 * Carries an order id and its give-up plan into the give-up dialog as a Parcelable fragment
 * argument.
 */
package giveup.order.dialog

import android.os.Parcel
import android.os.Parcelable
import net.fenvinex.lastmile.riderplus.domain.model.GiveUpOrderPlan

class GiveUpOrderArgs(val orderId: Long, val giveUpPlan: GiveUpOrderPlan) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GiveUpOrderArgs> {
            // Fields are read back in the order writeToParcel wrote them, the id first and then
            // the plan, so the two methods must change together.
            override fun createFromParcel(parcel: Parcel) = GiveUpOrderArgs(
                parcel.readLong(),
                parcel.readParcelable<GiveUpOrderPlan>(GiveUpOrderArgs::class.java.classLoader)!!
            )

            override fun newArray(size: Int): Array<GiveUpOrderArgs?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(orderId)
        parcel.writeParcelable(giveUpPlan, flags)
    }
}
