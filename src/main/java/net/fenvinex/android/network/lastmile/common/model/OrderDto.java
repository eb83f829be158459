/*
 * Holds one delivery order as it is read from or written to JSON with Moshi: each public field
 * carries an @Json key, so the wire name and the Java name can differ in spelling or casing.
 * Fields hold parties, money amounts, locations, timestamps and status flags, and most start out
 * null so an absent key stays null. Plain getters return the stored values. The exception is
 * getStatus, which derives a return status from the raw status and returnRequested. equals and
 * hashCode compare every field by value, while toString prints only the id so log lines stay
 * short.
 */
package net.fenvinex.android.network.lastmile.common.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import com.squareup.moshi.Json;

/**
 * Field initializers run when the object is constructed, so a key the payload omits keeps the
 * value written here: null for object fields, or the explicit default for a few primitives and
 * status fields. Implements Serializable, so instances can be passed whole where Java
 * serialization is used.
 */
public class OrderDto implements Serializable {
    /**
     * Compared with equals() in equals and included in hashCode, like every other object-valued
     * field, so the agent type's own equality decides whether two orders match.
     */
    @Json(name = "assignedAgent")
    public AssignedAgentDto assignedAgent = null;

    @Json(name = "agentFee")
    public MoneyDto agentFee = null;

    @Json(name = "applicant")
    public ContactDto applicant = null;

    /**
     * Moshi's built-in adapters do not cover java.util.Date, so decoding this and every other Date
     * field depends on the Moshi instance the caller configures.
     */
    @Json(name = "assignedAt")
    public Date assignedAt = null;

    @Json(name = "assignedVehicleType")
    public VehicleTypeDto assignedVehicleType = null;

    @Json(name = "baseCharge")
    public MoneyDto baseCharge = null;

    @Json(name = "billingAmount")
    public MoneyDto billingAmount = null;

    /**
     * The pay-time and pay-method fields below are compared by reference (!=) in equals rather
     * than with equals(), unlike the money and contact fields.
     */
    @Json(name = "billingAmountPayTime")
    public BillingAmountPayTimeDto billingAmountPayTime = null;

    @Json(name = "billingAmountPayMethod")
    public BillingAmountPayMethodDto billingAmountPayMethod = null;

    @Json(name = "canceledAt")
    public Date canceledAt = null;

    @Json(name = "cargoInfo")
    public CargoInfoDto cargoInfo = null;

    @Json(name = "clientCharge")
    public MoneyDto clientCharge = null;

    @Json(name = "clientChargePayTime")
    public ClientChargePayTimeDto clientChargePayTime = null;

    @Json(name = "cargoValue")
    public MoneyDto cargoValue = null;

    @Json(name = "cargoValuePayTime")
    public PayTimeDto cargoValuePayTime = null;

    @Json(name = "createdAt")
    public Date createdAt = null;

    @Json(name = "updatedAt")
    public Date updatedAt = null;

    @Json(name = "deliveredAt")
    public Date deliveredAt = null;

    /**
     * Kept as a free-form String rather than a typed value, so any text the server sends is
     * accepted unchanged.
     */
    @Json(name = "deliveryClass")
    public String deliveryClass = null;

    @Json(name = "deliveryType")
    public DeliveryTypeDto deliveryType = null;

    @Json(name = "dest")
    public LocationDto dest = null;

    /**
     * Boxed Double so a missing distance stays null instead of becoming 0.0; callers must
     * null-check before unboxing.
     */
    @Json(name = "distOriginToDest")
    public Double distOriginToDest = null;

    @Json(name = "expectedAt")
    public Date expectedAt = null;

    @Json(name = "expenseFee")
    public MoneyDto expenseFee = null;

    @Json(name = "extraCharge")
    public MoneyDto extraCharge = null;

    /**
     * Null when the key is absent, which is different from an empty list; equals treats null and
     * an empty list as unequal.
     */
    @Json(name = "extraChargeItems")
    public List<ExtraChargeItemDto> extraChargeItems = null;

    /**
     * Boxed Long so an order without an id keeps null; toString prints this value, so an unsaved
     * order shows as "OrderDto(null)".
     */
    @Json(name = "id")
    public Long id = null;

    @Json(name = "managementFee")
    public MoneyDto managementFee = null;

    @Json(name = "managementPartnerId")
    public Long managementPartnerId = null;

    @Json(name = "managementPartnerName")
    public String managementPartnerName = null;

    @Json(name = "monitoringFee")
    public MoneyDto monitoringFee = null;

    @Json(name = "monitoringPartnerId")
    public Long monitoringPartnerId = null;

    @Json(name = "monitoringPartnerName")
    public String monitoringPartnerName = null;

    @Json(name = "notes")
    public String notes = null;

    @Json(name = "applicantOrderNumber")
    public String applicantOrderNumber = null;

    @Json(name = "applicantDeliveryNumber")
    public String applicantDeliveryNumber = null;

    @Json(name = "orderNumber")
    public String orderNumber = null;

    @Json(name = "origin")
    public LocationDto origin = null;

    /**
     * Boxed Boolean with three states (true, false, null); using it directly in an if unboxes it
     * and throws NullPointerException when it is null.
     */
    @Json(name = "paymentFinished")
    public Boolean paymentFinished = null;

    @Json(name = "agentPurchasePermit")
    public Boolean agentPurchasePermit = null;

    @Json(name = "deliveryFeePayTime")
    public PayTimeDto deliveryFeePayTime = null;

    @Json(name = "pickedUpAt")
    public Date pickedUpAt = null;

    @Json(name = "initialRequestedPickupAt")
    public Date initialRequestedPickUpAt = null;

    /**
     * Same casing difference between the key "lastPickupAdjustment" and the field name as on
     * initialRequestedPickUpAt.
     */
    @Json(name = "lastPickupAdjustment")
    public OrderPickupAdjustmentDto lastPickUpAdjustment = null;

    /**
     * Primitive boolean, so an absent key leaves false; a JSON null here cannot be stored in a
     * primitive.
     */
    @Json(name = "pickupAdjustmentAllowed")
    public boolean pickUpAdjustmentAllowed = false;

    @Json(name = "pickupAvailableAt")
    public Date pickUpAvailableAt = null;

    @Json(name = "reservedAt")
    public Date reservedAt = null;

    @Json(name = "salesMarginFee")
    public MoneyDto salesMarginFee = null;

    @Json(name = "salesPartnerName")
    public String salesPartnerName = null;

    /**
     * Raw status as sent by the server. Read it through getStatus when returnRequested should
     * change what is shown, but equals and hashCode use this raw value.
     */
    @Json(name = "status")
    public OrderStatusDto status = null;

    @Json(name = "submittedAt")
    public Date submittedAt = null;

    @Json(name = "submittedBy")
    public UserDto submittedBy = null;

    @Json(name = "tphoneSupport")
    public Boolean tphoneSupport = null;

    /**
     * Defaults to PG when the payload has no key, so this field starts non-null, unlike most
     * others.
     */
    @Json(name = "paymentRelayType")
    public PaymentRelayTypeDto paymentRelayType = PaymentRelayTypeDto.PG;

    @Json(name = "storeBizNo")
    public String storeBizNo = null;

    @Json(name = "storeSerialNo")
    public String storeSerialNo = null;

    @Json(name = "storeDownloadPassword")
    public String storeDownloadPassword = null;

    /**
     * Starts as NONE rather than null, so code reading it sees NONE unless the payload supplies
     * another value.
     */
    @Json(name = "enforcedAssignmentStatus")
    public EnforcedAssignmentStatusDto enforcedAssignmentStatus = EnforcedAssignmentStatusDto.NONE;

    /**
     * No initializer, so it starts as null just like the fields written with "= null".
     */
    @Json(name = "enforcedAssignmentConfirmAt")
    public Date enforcedAssignmentConfirmAt;

    @Json(name = "enforcedAssignmentBySystem")
    public boolean enforcedAssignmentBySystem = false;

    @Json(name = "lastConfirmRequiredUpdateTime")
    public Date lastConfirmRequiredUpdateTime;

    @Json(name = "destInfoExpired")
    public boolean destInfoExpired = false;

    @Json(name = "hasPaymentHistory")
    public boolean hasPaymentHistory = false;

    /**
     * The only boolean flag here that defaults to true: an order whose payload omits the key
     * counts as having an identical address.
     */
    @Json(name = "identicalAddress")
    public boolean identicalAddress = true;

    /**
     * Consulted by getStatus to turn PICKED_UP into RETURN and DELIVERED into RETURNED.
     */
    @Json(name = "returnRequested")
    public boolean returnRequested = false;

    /**
     * Like the other fields without an initializer, null until the payload provides it.
     */
    @Json(name = "redeliveryOrderNumber")
    public String redeliveryOrderNumber;

    @Json(name = "redeliveryOriginOrderNumber")
    public String redeliveryOriginOrderNumber;

    public MoneyDto getAgentFee() {
        return agentFee;
    }

    /**
     * Returns the boxed value, which may be null; callers unboxing it must handle null.
     */
    public Boolean getAgentPurchasePermit() {
        return agentPurchasePermit;
    }

    public ContactDto getApplicant() {
        return applicant;
    }

    public String getApplicantDeliveryNumber() {
        return applicantDeliveryNumber;
    }

    public String getApplicantOrderNumber() {
        return applicantOrderNumber;
    }

    public AssignedAgentDto getAssignedAgent() {
        return assignedAgent;
    }

    public Date getAssignedAt() {
        return assignedAt;
    }

    public VehicleTypeDto getAssignedVehicleType() {
        return assignedVehicleType;
    }

    public MoneyDto getBaseCharge() {
        return baseCharge;
    }

    public MoneyDto getBillingAmount() {
        return billingAmount;
    }

    public BillingAmountPayMethodDto getBillingAmountPayMethod() {
        return billingAmountPayMethod;
    }

    public BillingAmountPayTimeDto getBillingAmountPayTime() {
        return billingAmountPayTime;
    }

    public Date getCanceledAt() {
        return canceledAt;
    }

    public CargoInfoDto getCargoInfo() {
        return cargoInfo;
    }

    public MoneyDto getCargoValue() {
        return cargoValue;
    }

    public PayTimeDto getCargoValuePayTime() {
        return cargoValuePayTime;
    }

    public MoneyDto getClientCharge() {
        return clientCharge;
    }

    public ClientChargePayTimeDto getClientChargePayTime() {
        return clientChargePayTime;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public Date getDeliveredAt() {
        return deliveredAt;
    }

    public String getDeliveryClass() {
        return deliveryClass;
    }

    public PayTimeDto getDeliveryFeePayTime() {
        return deliveryFeePayTime;
    }

    public DeliveryTypeDto getDeliveryType() {
        return deliveryType;
    }

    public LocationDto getDest() {
        return dest;
    }

    /**
     * May return null when no distance was supplied; auto-unboxing the result into a double would
     * then throw.
     */
    public Double getDistOriginToDest() {
        return distOriginToDest;
    }

    public Date getEnforcedAssignmentConfirmAt() {
        return enforcedAssignmentConfirmAt;
    }

    public EnforcedAssignmentStatusDto getEnforcedAssignmentStatus() {
        // Returns NONE when the payload did not set the field, since that is its initial value.
        return enforcedAssignmentStatus;
    }

    public Date getExpectedAt() {
        return expectedAt;
    }

    public MoneyDto getExpenseFee() {
        return expenseFee;
    }

    public MoneyDto getExtraCharge() {
        return extraCharge;
    }

    /**
     * Returns the list held by this object rather than a copy, so changes made by a caller alter
     * this order and its equals and hashCode results.
     */
    public List<ExtraChargeItemDto> getExtraChargeItems() {
        return extraChargeItems;
    }

    public Long getId() {
        return id;
    }

    public Date getInitialRequestedPickUpAt() {
        return initialRequestedPickUpAt;
    }

    public Date getLastConfirmRequiredUpdateTime() {
        return lastConfirmRequiredUpdateTime;
    }

    public OrderPickupAdjustmentDto getLastPickUpAdjustment() {
        return lastPickUpAdjustment;
    }

    public MoneyDto getManagementFee() {
        return managementFee;
    }

    public Long getManagementPartnerId() {
        return managementPartnerId;
    }

    public String getManagementPartnerName() {
        return managementPartnerName;
    }

    public MoneyDto getMonitoringFee() {
        return monitoringFee;
    }

    public Long getMonitoringPartnerId() {
        return monitoringPartnerId;
    }

    public String getMonitoringPartnerName() {
        return monitoringPartnerName;
    }

    public String getNotes() {
        return notes;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public LocationDto getOrigin() {
        return origin;
    }

    public Boolean getPaymentFinished() {
        return paymentFinished;
    }

    /**
     * Returns PG when the payload carried no value, because of the field's default.
     */
    public PaymentRelayTypeDto getPaymentRelayType() {
        return paymentRelayType;
    }

    public Date getPickUpAvailableAt() {
        return pickUpAvailableAt;
    }

    public Date getPickedUpAt() {
        return pickedUpAt;
    }

    public String getRedeliveryOrderNumber() {
        return redeliveryOrderNumber;
    }

    public String getRedeliveryOriginOrderNumber() {
        return redeliveryOriginOrderNumber;
    }

    public Date getReservedAt() {
        return reservedAt;
    }

    public MoneyDto getSalesMarginFee() {
        return salesMarginFee;
    }

    public String getSalesPartnerName() {
        return salesPartnerName;
    }

    /**
     * Derives the status to present instead of returning the field as stored. Only when
     * returnRequested is true are two cases mapped: PICKED_UP becomes RETURN and DELIVERED becomes
     * RETURNED. Every other status, a null status, and any status with returnRequested false come
     * back as stored. Example: status DELIVERED with returnRequested true gives RETURNED, and the
     * same order with returnRequested false gives DELIVERED.
     */
    public OrderStatusDto getStatus() {
        if (returnRequested) {
            // Compared with ==, so only the exact PICKED_UP constant matches.
            if (status == OrderStatusDto.PICKED_UP) {
                return OrderStatusDto.RETURN;
            } else if (status == OrderStatusDto.DELIVERED) {
                return OrderStatusDto.RETURNED;
            }
        }
        // Reached when no return remapping applies, including when status is null.
        return status;
    }

    public String getStoreBizNo() {
        return storeBizNo;
    }

    public String getStoreDownloadPassword() {
        return storeDownloadPassword;
    }

    public String getStoreSerialNo() {
        return storeSerialNo;
    }

    public Date getSubmittedAt() {
        return submittedAt;
    }

    public UserDto getSubmittedBy() {
        return submittedBy;
    }

    public Boolean getTphoneSupport() {
        return tphoneSupport;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public boolean isDestInfoExpired() {
        return destInfoExpired;
    }

    public boolean isEnforcedAssignmentBySystem() {
        return enforcedAssignmentBySystem;
    }

    /**
     * Getter name keeps the field's "has" prefix after "is"; the value is the plain primitive
     * flag, false unless the payload set it.
     */
    public boolean isHasPaymentHistory() {
        return hasPaymentHistory;
    }

    public boolean isIdenticalAddress() {
        return identicalAddress;
    }

    /**
     * Primitive result, false when the payload gave no value for the key.
     */
    public boolean isPickUpAdjustmentAllowed() {
        return pickUpAdjustmentAllowed;
    }

    public boolean isReturnRequested() {
        return returnRequested;
    }

    /**
     * Value equality across all fields, in the usual pattern: a field matches when both sides are
     * null or when the left side's equals() accepts the right side. Checks run one field at a time
     * and return false at the first difference, so the order affects only speed, not the result.
     */
    @Override
    public boolean equals(Object o) {
        // Same reference is always equal; this also avoids comparing every field when an object is
        // compared with itself.
        if (this == o) return true;
        // Requires the exact class, not instanceof, so an instance of any subclass is never equal
        // to a plain OrderDto; this keeps equals symmetric.
        if (o == null || OrderDto.class != o.getClass()) return false;
        OrderDto orderDto = (OrderDto) o;
        // Primitive flags are compared first, since != on booleans is cheap and cannot throw.
        if (pickUpAdjustmentAllowed != orderDto.pickUpAdjustmentAllowed) return false;
        // Null-safe pattern: when the left side is non-null its equals() decides; when it is null
        // the other side must also be null for the check to pass.
        if (assignedAgent != null ? !assignedAgent.equals(orderDto.assignedAgent) : orderDto.assignedAgent != null)
            return false;
        if (agentFee != null ? !agentFee.equals(orderDto.agentFee) : orderDto.agentFee != null)
            return false;
        if (applicant != null ? !applicant.equals(orderDto.applicant) : orderDto.applicant != null)
            return false;
        if (assignedAt != null ? !assignedAt.equals(orderDto.assignedAt) : orderDto.assignedAt != null)
            return false;
        // Compared by reference with != rather than equals(), so two orders match only when they
        // hold the very same instance.
        if (assignedVehicleType != orderDto.assignedVehicleType)
            return false;
        if (baseCharge != null ? !baseCharge.equals(orderDto.baseCharge) : orderDto.baseCharge != null)
            return false;
        if (billingAmount != null ? !billingAmount.equals(orderDto.billingAmount) : orderDto.billingAmount != null)
            return false;
        if (billingAmountPayTime != orderDto.billingAmountPayTime) return false;
        if (billingAmountPayMethod != orderDto.billingAmountPayMethod)
            return false;
        if (canceledAt != null ? !canceledAt.equals(orderDto.canceledAt) : orderDto.canceledAt != null)
            return false;
        if (cargoInfo != null ? !cargoInfo.equals(orderDto.cargoInfo) : orderDto.cargoInfo != null)
            return false;
        if (clientCharge != null ? !clientCharge.equals(orderDto.clientCharge) : orderDto.clientCharge != null)
            return false;
        if (clientChargePayTime != orderDto.clientChargePayTime)
            return false;
        if (cargoValue != null ? !cargoValue.equals(orderDto.cargoValue) : orderDto.cargoValue != null)
            return false;
        if (cargoValuePayTime != orderDto.cargoValuePayTime)
            return false;
        if (createdAt != null ? !createdAt.equals(orderDto.createdAt) : orderDto.createdAt != null)
            return false;
        if (updatedAt != null ? !updatedAt.equals(orderDto.updatedAt) : orderDto.updatedAt != null)
            return false;
        if (deliveredAt != null ? !deliveredAt.equals(orderDto.deliveredAt) : orderDto.deliveredAt != null)
            return false;
        if (deliveryClass != null ? !deliveryClass.equals(orderDto.deliveryClass) : orderDto.deliveryClass != null)
            return false;
        if (deliveryType != orderDto.deliveryType) return false;
        if (dest != null ? !dest.equals(orderDto.dest) : orderDto.dest != null)
            return false;
        if (distOriginToDest != null ? !distOriginToDest.equals(orderDto.distOriginToDest) : orderDto.distOriginToDest != null)
            return false;
        if (expectedAt != null ? !expectedAt.equals(orderDto.expectedAt) : orderDto.expectedAt != null)
            return false;
        if (expenseFee != null ? !expenseFee.equals(orderDto.expenseFee) : orderDto.expenseFee != null)
            return false;
        if (extraCharge != null ? !extraCharge.equals(orderDto.extraCharge) : orderDto.extraCharge != null)
            return false;
        // Delegates to List.equals, which compares element by element in order, so the same items
        // in a different order make the orders unequal.
        if (extraChargeItems != null ? !extraChargeItems.equals(orderDto.extraChargeItems) : orderDto.extraChargeItems != null)
            return false;
        // Two orders with the same id but any other differing field are still unequal; equality is
        // by full content, not identity.
        if (id != null ? !id.equals(orderDto.id) : orderDto.id != null) return false;
        if (managementFee != null ? !managementFee.equals(orderDto.managementFee) : orderDto.managementFee != null)
            return false;
        if (managementPartnerId != null ? !managementPartnerId.equals(orderDto.managementPartnerId) : orderDto.managementPartnerId != null)
            return false;
        if (managementPartnerName != null ? !managementPartnerName.equals(orderDto.managementPartnerName) : orderDto.managementPartnerName != null)
            return false;
        if (monitoringFee != null ? !monitoringFee.equals(orderDto.monitoringFee) : orderDto.monitoringFee != null)
            return false;
        if (monitoringPartnerId != null ? !monitoringPartnerId.equals(orderDto.monitoringPartnerId) : orderDto.monitoringPartnerId != null)
            return false;
        if (monitoringPartnerName != null ? !monitoringPartnerName.equals(orderDto.monitoringPartnerName) : orderDto.monitoringPartnerName != null)
            return false;
        if (notes != null ? !notes.equals(orderDto.notes) : orderDto.notes != null)
            return false;
        if (applicantOrderNumber != null ? !applicantOrderNumber.equals(orderDto.applicantOrderNumber) : orderDto.applicantOrderNumber != null)
            return false;
        if (applicantDeliveryNumber != null ? !applicantDeliveryNumber.equals(orderDto.applicantDeliveryNumber) : orderDto.applicantDeliveryNumber != null)
            return false;
        if (orderNumber != null ? !orderNumber.equals(orderDto.orderNumber) : orderDto.orderNumber != null)
            return false;
        if (origin != null ? !origin.equals(orderDto.origin) : orderDto.origin != null)
            return false;
        if (paymentFinished != null ? !paymentFinished.equals(orderDto.paymentFinished) : orderDto.paymentFinished != null)
            return false;
        if (agentPurchasePermit != null ? !agentPurchasePermit.equals(orderDto.agentPurchasePermit) : orderDto.agentPurchasePermit != null)
            return false;
        if (deliveryFeePayTime != orderDto.deliveryFeePayTime)
            return false;
        if (pickedUpAt != null ? !pickedUpAt.equals(orderDto.pickedUpAt) : orderDto.pickedUpAt != null)
            return false;
        if (initialRequestedPickUpAt != null ? !initialRequestedPickUpAt.equals(orderDto.initialRequestedPickUpAt) : orderDto.initialRequestedPickUpAt != null)
            return false;
        if (lastPickUpAdjustment != null ? !lastPickUpAdjustment.equals(orderDto.lastPickUpAdjustment) : orderDto.lastPickUpAdjustment != null)
            return false;
        if (pickUpAvailableAt != null ? !pickUpAvailableAt.equals(orderDto.pickUpAvailableAt) : orderDto.pickUpAvailableAt != null)
            return false;
        if (reservedAt != null ? !reservedAt.equals(orderDto.reservedAt) : orderDto.reservedAt != null)
            return false;
        if (salesMarginFee != null ? !salesMarginFee.equals(orderDto.salesMarginFee) : orderDto.salesMarginFee != null)
            return false;
        if (salesPartnerName != null ? !salesPartnerName.equals(orderDto.salesPartnerName) : orderDto.salesPartnerName != null)
            return false;
        // Uses the raw field, not getStatus, so two orders whose derived statuses agree can still
        // differ here; returnRequested is compared separately below.
        if (status != orderDto.status) return false;
        if (submittedAt != null ? !submittedAt.equals(orderDto.submittedAt) : orderDto.submittedAt != null)
            return false;
        if (submittedBy != null ? !submittedBy.equals(orderDto.submittedBy) : orderDto.submittedBy != null)
            return false;
        if (tphoneSupport != null ? !tphoneSupport.equals(orderDto.tphoneSupport) : orderDto.tphoneSupport != null)
            return false;
        if (paymentRelayType != orderDto.paymentRelayType) return false;
        if (storeBizNo != null ? !storeBizNo.equals(orderDto.storeBizNo) : orderDto.storeBizNo != null)
            return false;
        if (storeSerialNo != null ? !storeSerialNo.equals(orderDto.storeSerialNo) : orderDto.storeSerialNo != null)
            return false;
        if (storeDownloadPassword != null ? !storeDownloadPassword.equals(orderDto.storeDownloadPassword) : orderDto.storeDownloadPassword != null)
            return false;
        if (enforcedAssignmentStatus != orderDto.enforcedAssignmentStatus)
            return false;
        if (enforcedAssignmentConfirmAt != null ? !enforcedAssignmentConfirmAt.equals(orderDto.enforcedAssignmentConfirmAt) : orderDto.enforcedAssignmentConfirmAt != null)
            return false;
        // Primitive flags from here on are compared with != since they cannot be null.
        if (enforcedAssignmentBySystem != orderDto.enforcedAssignmentBySystem) return false;
        if (lastConfirmRequiredUpdateTime != null ? !lastConfirmRequiredUpdateTime.equals(orderDto.lastConfirmRequiredUpdateTime) : orderDto.lastConfirmRequiredUpdateTime != null)
            return false;
        if (destInfoExpired != orderDto.destInfoExpired) return false;
        if (hasPaymentHistory != orderDto.hasPaymentHistory) return false;
        if (identicalAddress != orderDto.identicalAddress) return false;
        if (returnRequested != orderDto.returnRequested) return false;
        if (redeliveryOrderNumber != null ? !redeliveryOrderNumber.equals(orderDto.redeliveryOrderNumber) : orderDto.redeliveryOrderNumber != null)
            return false;
        // The last field's null-safe comparison is returned directly instead of being followed by
        // "return true".
        return redeliveryOriginOrderNumber != null ? redeliveryOriginOrderNumber.equals(orderDto.redeliveryOriginOrderNumber) : orderDto.redeliveryOriginOrderNumber == null;
    }

    /**
     * Combines the same fields that equals compares, so objects that are equal by equals always
     * produce the same hash. Each step multiplies the running value by 31 and adds the next
     * field's hash, with null counted as 0. Overflow wraps silently in int arithmetic, which is
     * acceptable for a hash.
     */
    @Override
    public int hashCode() {
        // Seeds the result with the first field's hash, or 0 when it is null, instead of starting
        // from a constant.
        int result = assignedAgent != null ? assignedAgent.hashCode() : 0;
        result = 31 * result + (agentFee != null ? agentFee.hashCode() : 0);
        result = 31 * result + (applicant != null ? applicant.hashCode() : 0);
        result = 31 * result + (assignedAt != null ? assignedAt.hashCode() : 0);
        result = 31 * result + (assignedVehicleType != null ? assignedVehicleType.hashCode() : 0);
        result = 31 * result + (baseCharge != null ? baseCharge.hashCode() : 0);
        result = 31 * result + (billingAmount != null ? billingAmount.hashCode() : 0);
        result = 31 * result + (billingAmountPayTime != null ? billingAmountPayTime.hashCode() : 0);
        result = 31 * result + (billingAmountPayMethod != null ? billingAmountPayMethod.hashCode() : 0);
        result = 31 * result + (canceledAt != null ? canceledAt.hashCode() : 0);
        result = 31 * result + (cargoInfo != null ? cargoInfo.hashCode() : 0);
        result = 31 * result + (clientCharge != null ? clientCharge.hashCode() : 0);
        result = 31 * result + (clientChargePayTime != null ? clientChargePayTime.hashCode() : 0);
        result = 31 * result + (cargoValue != null ? cargoValue.hashCode() : 0);
        result = 31 * result + (cargoValuePayTime != null ? cargoValuePayTime.hashCode() : 0);
        result = 31 * result + (createdAt != null ? createdAt.hashCode() : 0);
        result = 31 * result + (updatedAt != null ? updatedAt.hashCode() : 0);
        result = 31 * result + (deliveredAt != null ? deliveredAt.hashCode() : 0);
        result = 31 * result + (deliveryClass != null ? deliveryClass.hashCode() : 0);
        result = 31 * result + (deliveryType != null ? deliveryType.hashCode() : 0);
        result = 31 * result + (dest != null ? dest.hashCode() : 0);
        result = 31 * result + (distOriginToDest != null ? distOriginToDest.hashCode() : 0);
        result = 31 * result + (expectedAt != null ? expectedAt.hashCode() : 0);
        result = 31 * result + (expenseFee != null ? expenseFee.hashCode() : 0);
        result = 31 * result + (extraCharge != null ? extraCharge.hashCode() : 0);
        result = 31 * result + (extraChargeItems != null ? extraChargeItems.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (managementFee != null ? managementFee.hashCode() : 0);
        result = 31 * result + (managementPartnerId != null ? managementPartnerId.hashCode() : 0);
        result = 31 * result + (managementPartnerName != null ? managementPartnerName.hashCode() : 0);
        result = 31 * result + (monitoringFee != null ? monitoringFee.hashCode() : 0);
        result = 31 * result + (monitoringPartnerId != null ? monitoringPartnerId.hashCode() : 0);
        result = 31 * result + (monitoringPartnerName != null ? monitoringPartnerName.hashCode() : 0);
        result = 31 * result + (notes != null ? notes.hashCode() : 0);
        result = 31 * result + (applicantOrderNumber != null ? applicantOrderNumber.hashCode() : 0);
        result = 31 * result + (applicantDeliveryNumber != null ? applicantDeliveryNumber.hashCode() : 0);
        result = 31 * result + (orderNumber != null ? orderNumber.hashCode() : 0);
        result = 31 * result + (origin != null ? origin.hashCode() : 0);
        result = 31 * result + (paymentFinished != null ? paymentFinished.hashCode() : 0);
        result = 31 * result + (agentPurchasePermit != null ? agentPurchasePermit.hashCode() : 0);
        result = 31 * result + (deliveryFeePayTime != null ? deliveryFeePayTime.hashCode() : 0);
        result = 31 * result + (pickedUpAt != null ? pickedUpAt.hashCode() : 0);
        result = 31 * result + (initialRequestedPickUpAt != null ? initialRequestedPickUpAt.hashCode() : 0);
        result = 31 * result + (lastPickUpAdjustment != null ? lastPickUpAdjustment.hashCode() : 0);
        // Booleans add 1 for true and 0 for false. For example, a running value of 10 becomes 31 *
        // 10 + 1 = 311 when the flag is true and 310 when it is false.
        result = 31 * result + (pickUpAdjustmentAllowed ? 1 : 0);
        result = 31 * result + (pickUpAvailableAt != null ? pickUpAvailableAt.hashCode() : 0);
        result = 31 * result + (reservedAt != null ? reservedAt.hashCode() : 0);
        result = 31 * result + (salesMarginFee != null ? salesMarginFee.hashCode() : 0);
        result = 31 * result + (salesPartnerName != null ? salesPartnerName.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (submittedAt != null ? submittedAt.hashCode() : 0);
        result = 31 * result + (submittedBy != null ? submittedBy.hashCode() : 0);
        result = 31 * result + (tphoneSupport != null ? tphoneSupport.hashCode() : 0);
        // Hashed without a null check, unlike the surrounding fields, so this line depends on
        // paymentRelayType holding a value, as its PG default gives.
        result = 31 * result + paymentRelayType.hashCode();
        result = 31 * result + (storeBizNo != null ? storeBizNo.hashCode() : 0);
        result = 31 * result + (storeSerialNo != null ? storeSerialNo.hashCode() : 0);
        result = 31 * result + (storeDownloadPassword != null ? storeDownloadPassword.hashCode() : 0);
        // Likewise hashed directly, depending on the NONE default or a value supplied by the
        // payload.
        result = 31 * result + enforcedAssignmentStatus.hashCode();
        result = 31 * result + (enforcedAssignmentConfirmAt != null ? enforcedAssignmentConfirmAt.hashCode() : 0);
        result = 31 * result + (enforcedAssignmentBySystem ? 1 : 0);
        result = 31 * result + (lastConfirmRequiredUpdateTime != null ? lastConfirmRequiredUpdateTime.hashCode() : 0);
        result = 31 * result + (destInfoExpired ? 1 : 0);
        result = 31 * result + (hasPaymentHistory ? 1 : 0);
        result = 31 * result + (identicalAddress ? 1 : 0);
        result = 31 * result + (redeliveryOrderNumber != null ? redeliveryOrderNumber.hashCode() : 0);
        result = 31 * result + (redeliveryOriginOrderNumber != null ? redeliveryOriginOrderNumber.hashCode() : 0);
        // returnRequested is hashed last although equals checks it before the redelivery numbers;
        // the order only has to stay the same from call to call.
        result = 31 * result + (returnRequested ? 1 : 0);

        return result;
    }

    /**
     * Prints only the id, so two different orders with the same id look identical in logs. For
     * example, id 42 gives "OrderDto(42)", and a null id gives "OrderDto(null)" because
     * StringBuilder.append writes "null" for a null reference.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OrderDto(").append(id).append(")");
        return sb.toString();
    }
}
