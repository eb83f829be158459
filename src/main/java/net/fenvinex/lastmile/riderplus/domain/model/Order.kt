/*
 * Holds one delivery order and lets Android pass it between components by flattening it into a
 * Parcel. writeToParcel writes each property in a fixed sequence and the nested Creator reads them
 * back in that same sequence, so the two must change together: a field added to one side but not
 * the other shifts every later read. Nullable numbers, the payment method and nested objects are
 * preceded by an int presence flag, enums travel as their constant names, dates go through Java
 * serialization, and the charge list is preceded by its size.
 */
package net.fenvinex.lastmile.riderplus.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.kis.di.PaymentMethod
import java.util.Date

/**
 * Being a data class, equals, hashCode and copy cover all 35 constructor properties, including the
 * nested places, charges and agent.
 */
data class Order(
        val id: Long,
        val monitoringPartnerId: Long,
        val status: OrderStatus,
        val pickUpPlace: TaskPlace,
        val deliveryPlace: TaskPlace,
        val lastConfirmRequiredUpdateTime: Date?,
        val enforcedAssignmentStatus: EnforcedAssignmentStatus,
        val paymentFinished: Boolean,
        val storeBizNo: String?,
        val storeSerialNo: String?,
        val storeDownloadPassword: String?,
        val updatedAt: Date,
        val deliveryPlaceInfoExpired: Boolean,
        val billingAmount: Long,
        val billingAmountPayMethod: PaymentMethod?,
        val distOriginToDest: Double,
        val notes: String?,
        val agentFee: Long?,
        val extraCharge: Long?,
        val extraChargeItems: List<ExtraCharge>,
        val expenseFee: Long?,
        val orderNumber: String?,
        val submittedAt: Date?,
        val assignedAt: Date?,
        val initialRequestedPickUpAt: Date?,
        val lastPickUpAdjustment: OrderPickUpAdjustment?,
        val expectedAt: Date?,
        val deliveredAt: Date?,
        val canceledAt: Date?,
        val assignedAgent: AssignedAgent?,
        val addressConfirmRequired: Boolean,
        val agentPurchasePermit: Boolean,
        val pickUpAvailableAt: Date?,
        val applicantOrderNumber: String?,
        val applicantDeliveryNumber: String?
) : Parcelable {
    /**
     * Zero tells the Parcelable contract that none of the contents are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The incoming flags are not used; each nested object is written with flags 0 into the same
     * parcel, right after the previous field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(monitoringPartnerId)
        // Enums are written by name, so reordering constants keeps old parcels readable, but
        // renaming one makes the valueOf call in createFromParcel throw.
        parcel.writeString(status.name)
        pickUpPlace.writeToParcel(parcel, 0)
        deliveryPlace.writeToParcel(parcel, 0)
        // writeSerializable takes null, so nullable dates need no presence flag; readSerializable
        // returns null for them.
        parcel.writeSerializable(lastConfirmRequiredUpdateTime)
        parcel.writeString(enforcedAssignmentStatus.name)
        // Booleans are stored as int 1 or 0; the reader treats any nonzero value as true.
        parcel.writeInt(if (paymentFinished) 1 else 0)
        parcel.writeString(storeBizNo)
        parcel.writeString(storeSerialNo)
        parcel.writeString(storeDownloadPassword)
        parcel.writeSerializable(updatedAt)
        parcel.writeInt(if (deliveryPlaceInfoExpired) 1 else 0)
        parcel.writeLong(billingAmount)
        // Presence flag pattern: a non-null method writes 1 and then its name, while null writes
        // only 0, so the reader reads a string only after seeing a nonzero flag.
        if (billingAmountPayMethod != null) {
            parcel.writeInt(1)
            parcel.writeString(billingAmountPayMethod.name)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeDouble(distOriginToDest)
        parcel.writeString(notes)
        if (agentFee != null) {
            parcel.writeInt(1)
            parcel.writeLong(agentFee)
        } else {
            parcel.writeInt(0)
        }
        if (extraCharge != null) {
            parcel.writeInt(1)
            parcel.writeLong(extraCharge)
        } else {
            parcel.writeInt(0)
        }
        // The size goes first so the reader knows how many records follow, e.g. two charges write
        // 2 and then two ExtraCharge records back to back.
        parcel.writeInt(extraChargeItems.size)
        for (extraChargeItem in extraChargeItems) {
            extraChargeItem.writeToParcel(parcel, 0)
        }
        if (expenseFee != null) {
            parcel.writeInt(1)
            parcel.writeLong(expenseFee)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(orderNumber)
        parcel.writeSerializable(submittedAt)
        parcel.writeSerializable(assignedAt)
        parcel.writeSerializable(initialRequestedPickUpAt)
        // A missing adjustment writes just the 0 flag, so none of its fields take space in the
        // parcel.
        if (lastPickUpAdjustment != null) {
            parcel.writeInt(1)
            lastPickUpAdjustment.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeSerializable(expectedAt)
        parcel.writeSerializable(deliveredAt)
        parcel.writeSerializable(canceledAt)
        if (assignedAgent != null) {
            parcel.writeInt(1)
            assignedAgent.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (addressConfirmRequired) 1 else 0)
        parcel.writeInt(if (agentPurchasePermit) 1 else 0)
        parcel.writeSerializable(pickUpAvailableAt)
        parcel.writeString(applicantOrderNumber)
        parcel.writeString(applicantDeliveryNumber)
    }

    /**
     * Each read consumes the next value in the parcel, so the statement order here has to match
     * writeToParcel exactly.
     */
    class Creator : Parcelable.Creator<Order> {
        override fun createFromParcel(parcel: Parcel): Order {
            val id = parcel.readLong()
            val monitoringPartnerId = parcel.readLong()
            // A null name fails at !! and an unknown name makes valueOf throw
            // IllegalArgumentException, so a parcel written with a different set of constants
            // cannot be read.
            val status = OrderStatus.valueOf(parcel.readString()!!)
            val pickUpPlace = TaskPlace.CREATOR.createFromParcel(parcel)
            val deliveryPlace = TaskPlace.CREATOR.createFromParcel(parcel)
            // The safe-typed cast lets a null written for an absent date come back as null.
            val lastConfirmRequiredUpdateTime = parcel.readSerializable() as Date?
            val enforcedAssignmentStatus = EnforcedAssignmentStatus.valueOf(parcel.readString()!!)
            val paymentFinished = parcel.readInt() != 0
            val storeBizNo = parcel.readString()
            val storeSerialNo = parcel.readString()
            val storeDownloadPassword = parcel.readString()
            // updatedAt is non-null in the constructor, so the cast is to Date without a question
            // mark and a null here throws instead of producing an order.
            val updatedAt = parcel.readSerializable() as Date
            val deliveryPlaceInfoExpired = parcel.readInt() != 0
            val billingAmount = parcel.readLong()
            // The flag is consumed first; with 0 no string is read and the method stays null,
            // matching the write side.
            val billingAmountPayMethod = if (parcel.readInt() != 0) PaymentMethod.valueOf(parcel.readString()!!) else null
            val distOriginToDest = parcel.readDouble()
            val notes = parcel.readString()
            val agentFee = if (parcel.readInt() != 0) parcel.readLong() else null
            val extraCharge = if (parcel.readInt() != 0) parcel.readLong() else null
            val extraChargeItemsSize = parcel.readInt()
            // The list is presized from the count and filled by reading exactly that many records;
            // a count of 0 yields an empty list and reads nothing more.
            val extraChargeItems = ArrayList<ExtraCharge>(extraChargeItemsSize).apply {
                repeat(extraChargeItemsSize) {
                    add(ExtraCharge.CREATOR.createFromParcel(parcel))
                }
            }
            val expenseFee = if (parcel.readInt() != 0) parcel.readLong() else null
            val orderNumber = parcel.readString()
            val submittedAt = parcel.readSerializable() as Date?
            val assignedAt = parcel.readSerializable() as Date?
            val initialRequestedPickUpAt = parcel.readSerializable() as Date?
            val lastPickUpAdjustment = if (parcel.readInt() != 0)
                OrderPickUpAdjustment.CREATOR.createFromParcel(parcel) else null
            val expectedAt = parcel.readSerializable() as Date?
            val deliveredAt = parcel.readSerializable() as Date?
            val canceledAt = parcel.readSerializable() as Date?
            val assignedAgent = if (parcel.readInt() != 0)
                AssignedAgent.CREATOR.createFromParcel(parcel) else null
            val addressConfirmRequired = parcel.readInt() != 0
            val agentPurchasePermit = parcel.readInt() != 0
            val pickUpAvailableAt = parcel.readSerializable() as Date?
            val applicantOrderNumber = parcel.readString()
            val applicantDeliveryNumber = parcel.readString()

            // Arguments are passed by position in constructor order, so swapping two values of the
            // same type, such as storeBizNo and storeSerialNo, would still compile.
            return Order(
                    id,
                    monitoringPartnerId,
                    status,
                    pickUpPlace,
                    deliveryPlace,
                    lastConfirmRequiredUpdateTime,
                    enforcedAssignmentStatus,
                    paymentFinished,
                    storeBizNo,
                    storeSerialNo,
                    storeDownloadPassword,
                    updatedAt,
                    deliveryPlaceInfoExpired,
                    billingAmount,
                    billingAmountPayMethod,
                    distOriginToDest,
                    notes,
                    agentFee,
                    extraCharge,
                    extraChargeItems,
                    expenseFee,
                    orderNumber,
                    submittedAt,
                    assignedAt,
                    initialRequestedPickUpAt,
                    lastPickUpAdjustment,
                    expectedAt,
                    deliveredAt,
                    canceledAt,
                    assignedAgent,
                    addressConfirmRequired,
                    agentPurchasePermit,
                    pickUpAvailableAt,
                    applicantOrderNumber,
                    applicantDeliveryNumber
            )
        }

        /**
         * Lets the platform allocate a typed array of orders, all slots starting as null.
         */
        override fun newArray(size: Int): Array<Order?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Order> = Creator()
    }
}
