/*
 * Bundles a signed-in user's token, ids, display details, login agreements, certification and
 * license flags, and agent status into one value.
 */
package net.fenvinex.lastmile.riderplus.data.entity

/**
 * Only the license certification status and the phone number may be null.
 */
data class LoggedInUserEntity(
    val token: TokenEntity,
    val userId: Long,
    val username: String,
    val partnerId: Long,
    val agentId: Long,
    val agentExternalId: String,
    val displayName: String,
    val autoAssigningEnabled: Boolean,
    val passwordRenewalStatus: PasswordRenewalStatusEntity,
    val loginAgreements: List<LoginAgreementEntity>,
    val nameCertificationRequired: Boolean,
    val driverLicenseRequired: Boolean,
    val driverLicenseCertificationStatus: DriverLicenseCertificationStatusEntity?,
    val hasProfilePhoto: Boolean,
    val agentStatus: AgentStatusEntity,
    val phoneNumber: String?
)
