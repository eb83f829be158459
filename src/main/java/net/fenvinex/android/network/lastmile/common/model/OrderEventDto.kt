package net.fenvinex.android.network.lastmile.common.model

import java.io.Serializable
import java.util.Date
import q1.i.a.q

/**
 * Each Before/After pair holds one field's value on either side of the event. Almost every field
 * is nullable, so a null on one side does not by itself mean the field changed. The constructor
 * parameter for "orderStatusAfter" is named initialOrderStatusAfter so that the derived
 * orderStatusAfter property below can take the plain name.
 */
data class OrderEventDto(
    @q(name = "type") val type: Type?,

    @q(name = "orderId") val orderId: Long,

    @q(name = "user") val user: User?,

    @q(name = "createdAt") val createdAt: Date?,

    @q(name = "claimCode") val claimCode: ClaimCode?,

    @q(name = "orderStatusBefore") val orderStatusBefore: OrderStatusDto?,
    @q(name = "orderStatusAfter") val initialOrderStatusAfter: OrderStatusDto?,

    @q(name = "distanceBefore") val distanceBefore: Double?,
    @q(name = "distanceAfter") val distanceAfter: Double?,

    @q(name = "distanceMultiplierBefore") val distanceMultiplierBefore: Double?,
    @q(name = "distanceMultiplierAfter") val distanceMultiplierAfter: Double?,

    @q(name = "deliveryFeeBefore") val deliveryFeeBefore: Double?,
    @q(name = "deliveryFeeAfter") val deliveryFeeAfter: Double?,

    @q(name = "primeDeliveryFeeBefore") val primeDeliveryFeeBefore: Double?,
    @q(name = "primeDeliveryFeeAfter") val primeDeliveryFeeAfter: Double?,

    @q(name = "originAddressBefore") val originAddressBefore: Address?,
    @q(name = "originAddressAfter") val originAddressAfter: Address?,

    @q(name = "destAddressBefore") val destAddressBefore: Address?,
    @q(name = "destAddressAfter") val destAddressAfter: Address?,

    @q(name = "agentBefore") val agentBefore: Agent?,
    @q(name = "agentAfter") val agentAfter: Agent?,

    @q(name = "cancellationFeeBefore") val cancellationFeeBefore: Double?,
    @q(name = "cancellationFeeAfter") val cancellationFeeAfter: Double?,

    @q(name = "responsibleForFaultBefore") val responsibleForFaultBefore: UserType?,
    @q(name = "responsibleForFaultAfter") val responsibleForFaultAfter: UserType?,

    @q(name = "deliveryExpectedAtBefore") val deliveryExpectedAtBefore: Date?,
    @q(name = "deliveryExpectedAtAfter") val deliveryExpectedAtAfter: Date?,

    @q(name = "deliveryExpectedAtInMinutesBefore") val deliveryExpectedAtInMinutesBefore: Int?,
    @q(name = "deliveryExpectedAtInMinutesAfter") val deliveryExpectedAtInMinutesAfter: Int?,

    @q(name = "pickUpDelayBefore") val pickUpDelayBefore: Date?,
    @q(name = "pickUpDelayAfter") val pickUpDelayAfter: Date?,

    @q(name = "pickUpDelayInMinutesBefore") val pickUpDelayInMinutesBefore: Int?,
    @q(name = "pickUpDelayInMinutesAfter") val pickUpDelayInMinutesAfter: Int?,

    @q(name = "vroongOrderNumberBefore") val vroongOrderNumberBefore: String?,
    @q(name = "vroongOrderNumberAfter") val vroongOrderNumberAfter: String?,

    @q(name = "requestedPickUpAtBefore") val requestedPickUpAtBefore: Date?,
    @q(name = "requestedPickUpAtAfter") val requestedPickUpAtAfter: Date?,

    @q(name = "requestedPickUpAtDurationInMinutesBefore") val requestedPickUpAtDurationInMinutesBefore: Int?,
    @q(name = "requestedPickUpAtDurationInMinutesAfter") val requestedPickUpAtDurationInMinutesAfter: Int?,

    @q(name = "originNameBefore") val originNameBefore: String?,
    @q(name = "originNameAfter") val originNameAfter: String?,

    @q(name = "originPhoneBefore") val originPhoneBefore: String?,
    @q(name = "originPhoneAfter") val originPhoneAfter: String?,

    @q(name = "destPhoneBefore") val destPhoneBefore: String?,
    @q(name = "destPhoneAfter") val destPhoneAfter: String?,

    @q(name = "submittedAtBefore") val submittedAtBefore: Date?,
    @q(name = "submittedAtAfter") val submittedAtAfter: Date?,

    @q(name = "channelBefore") val channelBefore: String?,
    @q(name = "channelAfter") val channelAfter: String?,

    @q(name = "salesPartnerNameBefore") val salesPartnerNameBefore: String?,
    @q(name = "salesPartnerNameAfter") val salesPartnerNameAfter: String?,

    @q(name = "applicationOrderNumberBefore") val applicationOrderNumberBefore: String?,
    @q(name = "applicationOrderNumberAfter") val applicationOrderNumberAfter: String?,

    @q(name = "applicationDeliveryNumberBefore") val applicationDeliveryNumberBefore: String?,
    @q(name = "applicationDeliveryNumberAfter") val applicationDeliveryNumberAfter: String?,

    @q(name = "trackingNumberBefore") val trackingNumberBefore: String?,
    @q(name = "trackingNumberAfter") val trackingNumberAfter: String?,

    @q(name = "clientChargeBefore") val clientChargeBefore: Double?,
    @q(name = "clientChargeAfter") val clientChargeAfter: Double?,

    @q(name = "billingAmountPayMethodBefore") val billingAmountPayMethodBefore: PayMethod?,
    @q(name = "billingAmountPayMethodAfter") val billingAmountPayMethodAfter: PayMethod?,

    @q(name = "billingAmountBefore") val billingAmountBefore: Double?,
    @q(name = "billingAmountAfter") val billingAmountAfter: Double?,

    @q(name = "billableCargoPriceBefore") val billableChargoPriceBefore: Double?,
    @q(name = "billableCargoPriceAfter") val billableChargoPriceAfter: Double?,

    @q(name = "deliveryMessageBefore") val deliveryMessageBefore: String?,
    @q(name = "deliveryMessageAfter") val deliveryMessageAfter: String?,

    @q(name = "extraChargesBefore") val extraChargesBefore: Set<ExtraCharge>?,
    @q(name = "extraChargesAfter") val extraChargesAfter: Set<ExtraCharge>?,

    @q(name = "primeExtraChargesBefore") val primeExtraChargesBefore: Set<PrimeExtraCharge>?,
    @q(name = "primeExtraChargesAfter") val primeExtraChargesAfter: Set<PrimeExtraCharge>?,

    @q(name = "monitoringPartnerBefore") val monitoringPartnerBefore: Partner?,
    @q(name = "monitoringPartnerAfter") val monitoringPartnerAfter: Partner?,

    @q(name = "paymentsBefore") val paymentsBefore: List<Payment>?,
    @q(name = "paymentsAfter") val paymentsAfter: List<Payment>?,

    @q(name = "paymentFinishedBefore") val paymentFinishedBefore: Boolean?,
    @q(name = "paymentFinishedAfter") val paymentFinishedAfter: Boolean?,

    @q(name = "hasPaymentHistoryBefore") val hasPaymentHistoryBefore: Boolean?,
    @q(name = "hasPaymentHistoryAfter") val hasPaymentHistoryAfter: Boolean?,

    @q(name = "salesClassBefore") val salesClassBefore: String?,
    @q(name = "salesClassAfter") val salesClassAfter: String?,

    @q(name = "agentPurchasePermittedBefore") val agentPurchasePermittedBefore: Boolean?,
    @q(name = "agentPurchasePermittedAfter") val agentPurchasePermittedAfter: Boolean?,

    @q(name = "partnerPickupDelayAtInMinutesBefore") val partnerPickupDelayAtInMinutesBefore: Int?,
    @q(name = "partnerPickupDelayAtInMinutesAfter") val partnerPickupDelayAtInMinutesAfter: Int?,

    @q(name = "pickupAvailableAt") val pickupAvailableAt: Date?,

    @q(name = "redeliveryOrderNumber") val redeliveryOrderNumber: String?,
    @q(name = "redeliveryOriginOrderNumber") val redeliveryOriginOrderNumber: String?,

    @q(name = "returnRequested") val returnRequested: Boolean?
) {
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

    enum class UserType {
        FENVINEX,
        PARTNER,
        AGENT,
        PRIME,
        BOOTAKE
    }

    enum class PayMethod {
        CASH,
        CARD,
        UNKNOWN,
        TRANSFER,
        CREDIT,
        PREPAID
    }

    // Only id is non-nullable here, as in Agent, Partner and ClaimCode. The other fields may be
    // null.
    data class User(
        @q(name = "id") val id: Long,
        @q(name = "type") val type: UserType?,
        @q(name = "groupName") val groupName: String?,
        @q(name = "name") val name: String?,
        @q(name = "username") val username: String?
    )

    data class Address(
        @q(name = "fullAddress") val fullAddress: String?,
        @q(name = "bunjiAddress") val bunjiAddress: String?,
        @q(name = "roadAddress") val roadAddress: String?
    )

    // Java serialization of an Agent also serializes its partner. That only works because Partner
    // implements Serializable too, so keep both in step when changing either.
    data class Agent(
        @q(name = "id") val id: Long,
        @q(name = "name") val name: String?,
        @q(name = "number") val number: String?,
        @q(name = "phone") val phone: String?,
        @q(name = "partner") val partner: Partner?
    ) : Serializable

    data class Partner(
        @q(name = "id") val id: Long,
        @q(name = "name") val name: String?
    ) : Serializable

    data class ClaimCode(
        @q(name = "id") val id: Long,
        @q(name = "name") val name: String?
    )

    // Data-class equality covers both amount and name. In the Set fields, two ExtraCharge(500.0,
    // "x") entries collapse into one, so summing such a set counts 500.0 once, not 1000.0.
    data class ExtraCharge(
        @q(name = "amount") val amount: Double,
        @q(name = "name") val name: String?
    )

    data class PrimeExtraCharge(
        @q(name = "amount") val amount: Double,
        @q(name = "name") val name: String?
    )

    // Payments are kept in a List, unlike the charge Sets, so identical payments stay as separate
    // entries and each is counted.
    data class Payment(
        @q(name = "payMethod") val payMethod: PayMethod?,
        @q(name = "amount") val amount: Double,
        @q(name = "paidAt") val paidAt: Date?
    )

    // Reads the raw status and, only when returnRequested is exactly true, remaps it. A null
    // returnRequested counts as false. Callers that want the return-aware status should use this
    // property rather than initialOrderStatusAfter.
    val orderStatusAfter: OrderStatusDto?
        get() = if (returnRequested == true) {
            // statuses at ordinals 3 and 4 are reported as their return counterparts
            when (initialOrderStatusAfter?.ordinal) {
                // The match is on ordinal, not on constant, so it depends on the declaration order
                // of OrderStatusDto. Inserting, removing or reordering any of its first five
                // constants changes which statuses become RETURN and RETURNED, with no compile
                // error.
                3 -> OrderStatusDto.RETURN
                4 -> OrderStatusDto.RETURNED
                else -> initialOrderStatusAfter
            }
        } else {
            // A null initialOrderStatusAfter stays null on both branches, because a null ordinal
            // falls through to else.
            initialOrderStatusAfter
        }
}
