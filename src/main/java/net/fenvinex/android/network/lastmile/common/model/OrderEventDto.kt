/*
 * Holds one order event decoded from JSON through Moshi's @Json key mappings: the event type, the
 * order id, the acting user and the creation time, then mostly paired Before/After values of order
 * attributes that the event compared. Nested enums and data classes give the shapes of the
 * sub-objects. Callers read the status after the event through the derived orderStatusAfter rather
 * than the raw constructor value, because a requested return rewrites some statuses. All fields
 * are immutable vals.
 */
package net.fenvinex.android.network.lastmile.common.model

import java.io.Serializable
import java.util.Date
import com.squareup.moshi.Json

data class OrderEventDto(
    @Json(name = "type") val type: Type?,

    @Json(name = "orderId") val orderId: Long,

    @Json(name = "user") val user: User?,

    @Json(name = "createdAt") val createdAt: Date?,

    @Json(name = "claimCode") val claimCode: ClaimCode?,

    @Json(name = "orderStatusBefore") val orderStatusBefore: OrderStatusDto?,
    @Json(name = "orderStatusAfter") val initialOrderStatusAfter: OrderStatusDto?,

    @Json(name = "distanceBefore") val distanceBefore: Double?,
    @Json(name = "distanceAfter") val distanceAfter: Double?,

    @Json(name = "distanceMultiplierBefore") val distanceMultiplierBefore: Double?,
    @Json(name = "distanceMultiplierAfter") val distanceMultiplierAfter: Double?,

    @Json(name = "deliveryFeeBefore") val deliveryFeeBefore: Double?,
    @Json(name = "deliveryFeeAfter") val deliveryFeeAfter: Double?,

    @Json(name = "primeDeliveryFeeBefore") val primeDeliveryFeeBefore: Double?,
    @Json(name = "primeDeliveryFeeAfter") val primeDeliveryFeeAfter: Double?,

    @Json(name = "originAddressBefore") val originAddressBefore: Address?,
    @Json(name = "originAddressAfter") val originAddressAfter: Address?,

    @Json(name = "destAddressBefore") val destAddressBefore: Address?,
    @Json(name = "destAddressAfter") val destAddressAfter: Address?,

    @Json(name = "agentBefore") val agentBefore: Agent?,
    @Json(name = "agentAfter") val agentAfter: Agent?,

    @Json(name = "cancellationFeeBefore") val cancellationFeeBefore: Double?,
    @Json(name = "cancellationFeeAfter") val cancellationFeeAfter: Double?,

    @Json(name = "responsibleForFaultBefore") val responsibleForFaultBefore: UserType?,
    @Json(name = "responsibleForFaultAfter") val responsibleForFaultAfter: UserType?,

    @Json(name = "deliveryExpectedAtBefore") val deliveryExpectedAtBefore: Date?,
    @Json(name = "deliveryExpectedAtAfter") val deliveryExpectedAtAfter: Date?,

    @Json(name = "deliveryExpectedAtInMinutesBefore") val deliveryExpectedAtInMinutesBefore: Int?,
    @Json(name = "deliveryExpectedAtInMinutesAfter") val deliveryExpectedAtInMinutesAfter: Int?,

    @Json(name = "pickUpDelayBefore") val pickUpDelayBefore: Date?,
    @Json(name = "pickUpDelayAfter") val pickUpDelayAfter: Date?,

    @Json(name = "pickUpDelayInMinutesBefore") val pickUpDelayInMinutesBefore: Int?,
    @Json(name = "pickUpDelayInMinutesAfter") val pickUpDelayInMinutesAfter: Int?,

    @Json(name = "vroongOrderNumberBefore") val vroongOrderNumberBefore: String?,
    @Json(name = "vroongOrderNumberAfter") val vroongOrderNumberAfter: String?,

    @Json(name = "requestedPickUpAtBefore") val requestedPickUpAtBefore: Date?,
    @Json(name = "requestedPickUpAtAfter") val requestedPickUpAtAfter: Date?,

    @Json(name = "requestedPickUpAtDurationInMinutesBefore") val requestedPickUpAtDurationInMinutesBefore: Int?,
    @Json(name = "requestedPickUpAtDurationInMinutesAfter") val requestedPickUpAtDurationInMinutesAfter: Int?,

    @Json(name = "originNameBefore") val originNameBefore: String?,
    @Json(name = "originNameAfter") val originNameAfter: String?,

    @Json(name = "originPhoneBefore") val originPhoneBefore: String?,
    @Json(name = "originPhoneAfter") val originPhoneAfter: String?,

    @Json(name = "destPhoneBefore") val destPhoneBefore: String?,
    @Json(name = "destPhoneAfter") val destPhoneAfter: String?,

    @Json(name = "submittedAtBefore") val submittedAtBefore: Date?,
    @Json(name = "submittedAtAfter") val submittedAtAfter: Date?,

    @Json(name = "channelBefore") val channelBefore: String?,
    @Json(name = "channelAfter") val channelAfter: String?,

    @Json(name = "salesPartnerNameBefore") val salesPartnerNameBefore: String?,
    @Json(name = "salesPartnerNameAfter") val salesPartnerNameAfter: String?,

    @Json(name = "applicationOrderNumberBefore") val applicationOrderNumberBefore: String?,
    @Json(name = "applicationOrderNumberAfter") val applicationOrderNumberAfter: String?,

    @Json(name = "applicationDeliveryNumberBefore") val applicationDeliveryNumberBefore: String?,
    @Json(name = "applicationDeliveryNumberAfter") val applicationDeliveryNumberAfter: String?,

    @Json(name = "trackingNumberBefore") val trackingNumberBefore: String?,
    @Json(name = "trackingNumberAfter") val trackingNumberAfter: String?,

    @Json(name = "clientChargeBefore") val clientChargeBefore: Double?,
    @Json(name = "clientChargeAfter") val clientChargeAfter: Double?,

    @Json(name = "billingAmountPayMethodBefore") val billingAmountPayMethodBefore: PayMethod?,
    @Json(name = "billingAmountPayMethodAfter") val billingAmountPayMethodAfter: PayMethod?,

    @Json(name = "billingAmountBefore") val billingAmountBefore: Double?,
    @Json(name = "billingAmountAfter") val billingAmountAfter: Double?,

    @Json(name = "billableCargoPriceBefore") val billableChargoPriceBefore: Double?,
    @Json(name = "billableCargoPriceAfter") val billableChargoPriceAfter: Double?,

    @Json(name = "deliveryMessageBefore") val deliveryMessageBefore: String?,
    @Json(name = "deliveryMessageAfter") val deliveryMessageAfter: String?,

    @Json(name = "extraChargesBefore") val extraChargesBefore: Set<ExtraCharge>?,
    @Json(name = "extraChargesAfter") val extraChargesAfter: Set<ExtraCharge>?,

    @Json(name = "primeExtraChargesBefore") val primeExtraChargesBefore: Set<PrimeExtraCharge>?,
    @Json(name = "primeExtraChargesAfter") val primeExtraChargesAfter: Set<PrimeExtraCharge>?,

    @Json(name = "monitoringPartnerBefore") val monitoringPartnerBefore: Partner?,
    @Json(name = "monitoringPartnerAfter") val monitoringPartnerAfter: Partner?,

    @Json(name = "paymentsBefore") val paymentsBefore: List<Payment>?,
    @Json(name = "paymentsAfter") val paymentsAfter: List<Payment>?,

    @Json(name = "paymentFinishedBefore") val paymentFinishedBefore: Boolean?,
    @Json(name = "paymentFinishedAfter") val paymentFinishedAfter: Boolean?,

    @Json(name = "hasPaymentHistoryBefore") val hasPaymentHistoryBefore: Boolean?,
    @Json(name = "hasPaymentHistoryAfter") val hasPaymentHistoryAfter: Boolean?,

    @Json(name = "salesClassBefore") val salesClassBefore: String?,
    @Json(name = "salesClassAfter") val salesClassAfter: String?,

    @Json(name = "agentPurchasePermittedBefore") val agentPurchasePermittedBefore: Boolean?,
    @Json(name = "agentPurchasePermittedAfter") val agentPurchasePermittedAfter: Boolean?,

    @Json(name = "partnerPickupDelayAtInMinutesBefore") val partnerPickupDelayAtInMinutesBefore: Int?,
    @Json(name = "partnerPickupDelayAtInMinutesAfter") val partnerPickupDelayAtInMinutesAfter: Int?,

    @Json(name = "pickupAvailableAt") val pickupAvailableAt: Date?,

    @Json(name = "redeliveryOrderNumber") val redeliveryOrderNumber: String?,
    @Json(name = "redeliveryOriginOrderNumber") val redeliveryOriginOrderNumber: String?,

    @Json(name = "returnRequested") val returnRequested: Boolean?
) {
    // No constant carries its own @Json name, so values bind by constant name and renaming a
    // constant changes which JSON string maps to it. OTHER is only a declared constant; nothing in
    // this class routes unlisted values to it.
    enum class Type {
        ADDRESS_CHANGED,
        ORDER_EVENT,
        ORDER_EVENT_TYPE,
        ORDER_SUBMITTED,
        ORDER_ASSIGNED,
        ORDER_PICKED_UP,
        ORDER_DELIVERED,
        ORDER_CANCELLED,
        ORDER_RETURN_REQUESTED,
        REDELIVERY_ORDER_CREATED,
        PAYMENT_CANCELLED,
        PAYMENT_MADE,
        OTHER
    }

    // Shared by User.type and the responsibleForFault pair, so a change here affects both the
    // actor of an event and the fault fields.
    enum class UserType {
        FENVINEX,
        PARTNER,
        AGENT,
        PRIME,
        BOOTAKE
    }

    // Used both by the billingAmountPayMethod pair and by each Payment; UNKNOWN is a real constant
    // and is distinct from a null pay method.
    enum class PayMethod {
        CASH,
        CARD,
        UNKNOWN,
        TRANSFER,
        CREDIT,
        PREPAID
    }

    // Only id is required; the remaining user details may each be missing.
    data class User(
        @Json(name = "id") val id: Long,
        @Json(name = "type") val type: UserType?,
        @Json(name = "groupName") val groupName: String?,
        @Json(name = "name") val name: String?,
        @Json(name = "username") val username: String?
    )

    // Carries up to three textual forms of one address, each independently nullable, so a consumer
    // choosing one must fall back when it is null.
    data class Address(
        @Json(name = "fullAddress") val fullAddress: String?,
        @Json(name = "bunjiAddress") val bunjiAddress: String?,
        @Json(name = "roadAddress") val roadAddress: String?
    )

    // Implements Serializable and holds a Partner, which is why Partner must stay Serializable
    // too; otherwise serializing an Agent with a non-null partner would fail.
    data class Agent(
        @Json(name = "id") val id: Long,
        @Json(name = "name") val name: String?,
        @Json(name = "number") val number: String?,
        @Json(name = "phone") val phone: String?,
        @Json(name = "partner") val partner: Partner?
    ) : Serializable

    // Reused for the monitoringPartner pair and for Agent.partner.
    data class Partner(
        @Json(name = "id") val id: Long,
        @Json(name = "name") val name: String?
    ) : Serializable

    data class ClaimCode(
        @Json(name = "id") val id: Long,
        @Json(name = "name") val name: String?
    )

    // Held in a Set, and data-class equality compares amount and name, so two charges of amount
    // 500.0 with a null name collapse into one element and summing the set counts that charge
    // once.
    data class ExtraCharge(
        @Json(name = "amount") val amount: Double,
        @Json(name = "name") val name: String?
    )

    // Same shape and Set behaviour as ExtraCharge, but kept as a separate type, so the two kinds
    // of charge never compare equal to each other.
    data class PrimeExtraCharge(
        @Json(name = "amount") val amount: Double,
        @Json(name = "name") val name: String?
    )

    // Payments are kept in a List, so unlike the charge sets both order and duplicate entries
    // survive decoding.
    data class Payment(
        @Json(name = "payMethod") val payMethod: PayMethod?,
        @Json(name = "amount") val amount: Double,
        @Json(name = "paidAt") val paidAt: Date?
    )

    // Computed on every read from initialOrderStatusAfter and returnRequested, with no stored
    // state. The check is returnRequested == true, so a null flag behaves like false. The mapping
    // uses ordinal, which is the declaration position in OrderStatusDto, so reordering or
    // inserting constants there shifts which statuses get rewritten. Example: with returnRequested
    // true, a raw status at ordinal 3 reads as RETURN, one at ordinal 5 is returned unchanged, and
    // a null raw status falls to the else branch and stays null.
    val orderStatusAfter: OrderStatusDto?
        get() = if (returnRequested == true) {
            // statuses at ordinals 3 and 4 are reported as their return counterparts
            when (initialOrderStatusAfter?.ordinal) {
                // Example: returnRequested true and a raw status whose position is 3 yields
                // RETURN, regardless of that constant's name.
                3 -> OrderStatusDto.RETURN
                4 -> OrderStatusDto.RETURNED
                else -> initialOrderStatusAfter
            }
        } else {
            // Without a requested return, the raw decoded value is returned unchanged, including
            // null.
            initialOrderStatusAfter
        }
}
