/*
 * Converts stored and network records into domain models: a logged-in user entity becomes a
 * LoggedInUser, and an order DTO becomes an Order. Each function builds its target in one
 * constructor call. It copies plain fields and translates each enum through an exhaustive when
 * expression, so adding a constant to a source enum stops compilation until a branch is added
 * here. Nullable nested values stay null through ?.let or ?.run, and monetary amounts become whole
 * Longs. Status, place and contact conversions are handed to toOrderStatus, toPlace and toContact.
 */
package app.mapper.model

import net.fenvinex.android.network.lastmile.common.model.BillingAmountPayMethodDto
import net.fenvinex.android.network.lastmile.common.model.EnforcedAssignmentStatusDto
import net.fenvinex.android.network.lastmile.common.model.OrderDto
import net.fenvinex.android.network.lastmile.common.model.PickupAdjustmentApplicantTypeDto
import net.fenvinex.lastmile.riderplus.data.entity.AgentStatusEntity
import net.fenvinex.lastmile.riderplus.data.entity.AgreementTypeEntity
import net.fenvinex.lastmile.riderplus.data.entity.DriverLicenseCertificationStatusEntity
import net.fenvinex.lastmile.riderplus.data.entity.LoggedInUserEntity
import net.fenvinex.lastmile.riderplus.data.entity.PasswordRenewalStatusEntity
import net.fenvinex.lastmile.riderplus.domain.model.AgentStatus
import net.fenvinex.lastmile.riderplus.domain.model.AgreementType
import net.fenvinex.lastmile.riderplus.domain.model.AssignedAgent
import net.fenvinex.lastmile.riderplus.domain.model.DriverLicenseCertificationStatus
import net.fenvinex.lastmile.riderplus.domain.model.EnforcedAssignmentStatus
import net.fenvinex.lastmile.riderplus.domain.model.ExtraCharge
import net.fenvinex.lastmile.riderplus.domain.model.LoggedInUser
import net.fenvinex.lastmile.riderplus.domain.model.LoginAgreement
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.domain.model.OrderPickUpAdjustment
import net.fenvinex.lastmile.riderplus.domain.model.PasswordRenewalStatus
import net.fenvinex.lastmile.riderplus.domain.model.PickUpAdjustmentApplicantType
import net.fenvinex.lastmile.riderplus.domain.model.Token

import app.kis.di.PaymentMethod
import app.util.toOrderStatus
import util.toContact
import util.toPlace

/**
 * Token is passed positionally as the first argument. Inside token.run, the four names resolve to
 * the stored token's fields, not to the user entity's.
 */
fun LoggedInUserEntity.toLoggedInUser() = LoggedInUser(
    token.run {
        Token(
            accessToken = accessToken,
            accessTokenExpireAt = accessTokenExpireAt,
            refreshToken = refreshToken,
            issuedAt = issuedAt
        )
    },
    userId = userId,
    username = username,
    partnerId = partnerId,
    agentId = agentId,
    agentExternalId = agentExternalId,
    displayName = displayName,
    autoAssigningEnabled = autoAssigningEnabled,
    passwordRenewalStatus = when (passwordRenewalStatus) {
        // The when expression has no else branch, so each entity constant must map to a domain
        // constant, here the one with the same name.
        PasswordRenewalStatusEntity.EXPIRED -> PasswordRenewalStatus.EXPIRED
        PasswordRenewalStatusEntity.NEW -> PasswordRenewalStatus.NEW
        PasswordRenewalStatusEntity.UNNECESSARY -> PasswordRenewalStatus.UNNECESSARY
    },
    loginAgreements = loginAgreements.map {
        // Builds one LoginAgreement per stored agreement in the same order. An empty list yields
        // an empty list.
        LoginAgreement(
            id = it.id,
            title = it.title,
            description = it.description,
            version = it.version,
            content = it.content,
            certificationRequired = it.certificationRequired,
            type = when (it.type) {
                AgreementTypeEntity.REQUIRED -> AgreementType.REQUIRED
                AgreementTypeEntity.OPTIONAL -> AgreementType.OPTIONAL
                AgreementTypeEntity.INFORM -> AgreementType.INFORM
            }
        )
    },
    nameCertificationRequired = nameCertificationRequired,
    driverLicenseRequired = driverLicenseRequired,
    driverLicenseCertificationStatus = driverLicenseCertificationStatus?.let {
        // A null certification status passes through as null; only a present status is translated.
        when (it) {
            DriverLicenseCertificationStatusEntity.APPROVED -> DriverLicenseCertificationStatus.APPROVED
            DriverLicenseCertificationStatusEntity.PENDING -> DriverLicenseCertificationStatus.PENDING
            DriverLicenseCertificationStatusEntity.REJECTED -> DriverLicenseCertificationStatus.REJECTED
        }
    },
    hasProfilePhoto = hasProfilePhoto,
    agentStatus = when (agentStatus) {
        AgentStatusEntity.ON_DUTY -> AgentStatus.ON_DUTY
        AgentStatusEntity.ON_RESTING -> AgentStatus.ON_RESTING
        AgentStatusEntity.OFF_DUTY -> AgentStatus.OFF_DUTY
    },
    phoneNumber = phoneNumber
)

fun OrderDto.toOrder() = Order(
    id = id,
    monitoringPartnerId = monitoringPartnerId,
    status = status.toOrderStatus(),
    pickUpPlace = origin.toPlace(),
    deliveryPlace = dest.toPlace(),
    lastConfirmRequiredUpdateTime = lastConfirmRequiredUpdateTime,
    enforcedAssignmentStatus = when (enforcedAssignmentStatus) {
        EnforcedAssignmentStatusDto.NONE -> EnforcedAssignmentStatus.NONE
        EnforcedAssignmentStatusDto.NOT_CONFIRM -> EnforcedAssignmentStatus.NOT_CONFIRM
        EnforcedAssignmentStatusDto.CONFIRM -> EnforcedAssignmentStatus.CONFIRM
    },
    paymentFinished = paymentFinished,
    storeBizNo = storeBizNo,
    storeSerialNo = storeSerialNo,
    storeDownloadPassword = storeDownloadPassword,
    updatedAt = updatedAt,
    deliveryPlaceInfoExpired = isDestInfoExpired,
    billingAmount = billingAmount.amount.toDouble().toLong(),
    billingAmountPayMethod = billingAmountPayMethod?.let {
        // A missing pay method stays null, while the DTO's UNKNOWN maps to PaymentMethod.UNKNOWN,
        // so the two cases remain distinguishable.
        when (it) {
            BillingAmountPayMethodDto.CASH -> PaymentMethod.CASH
            BillingAmountPayMethodDto.CARD -> PaymentMethod.CARD
            BillingAmountPayMethodDto.PREPAID -> PaymentMethod.PREPAID
            BillingAmountPayMethodDto.UNKNOWN -> PaymentMethod.UNKNOWN
        }
    },
    distOriginToDest = distOriginToDest,
    notes = notes,
    agentFee = agentFee.amount.toDouble().toLong(),
    extraCharge = extraCharge.amount.toDouble().toLong(),
    extraChargeItems = extraChargeItems.map {
        // Each item's charge is converted on its own with the same truncation, so a charge of
        // 300.9 becomes 300.
        ExtraCharge(
            title = it.title,
            chargeAmount = it.charge.amount.toDouble().toLong()
        )
    },
    expenseFee = expenseFee.amount.toDouble().toLong(),
    orderNumber = orderNumber,
    submittedAt = submittedAt,
    assignedAt = assignedAt,
    initialRequestedPickUpAt = initialRequestedPickUpAt,
    lastPickUpAdjustment = lastPickUpAdjustment?.run {
        // When an adjustment is present, requestedPickupAt, createdAt and applicantType must all
        // be non-null. Any null makes !! throw a NullPointerException, and the whole order
        // conversion fails.
        OrderPickUpAdjustment(
            requestedPickUpAt = requestedPickupAt!!,
            createdAt = createdAt!!,
            applicantType = when (applicantType!!) {
                PickupAdjustmentApplicantTypeDto.STORE -> PickUpAdjustmentApplicantType.STORE
                PickupAdjustmentApplicantTypeDto.AGENT -> PickUpAdjustmentApplicantType.AGENT
            }
        )
    },
    expectedAt = expectedAt,
    deliveredAt = deliveredAt,
    canceledAt = canceledAt,
    assignedAgent = assignedAgent?.run {
        // Inside run, id, name and partnerId resolve to the assigned agent's fields, shadowing the
        // order's own id. The agent's contact is converted separately through toContact.
        AssignedAgent(
            id = id,
            name = name,
            agentNumber = agentNumber,
            partnerId = partnerId,
            partnerName = partnerName,
            contact = contact.toContact()
        )
    },
    addressConfirmRequired = !isIdenticalAddress,
    agentPurchasePermit = agentPurchasePermit,
    pickUpAvailableAt = pickUpAvailableAt,
    applicantOrderNumber = applicantOrderNumber,
    applicantDeliveryNumber = applicantDeliveryNumber
)
