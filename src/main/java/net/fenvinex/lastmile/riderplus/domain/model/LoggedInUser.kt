package net.fenvinex.lastmile.riderplus.domain.model

/**
 * 로그인된 유저의 정보.
 */
data class LoggedInUser(
    val token: Token,
    val userId: Long,
    val username: String,
    val partnerId: Long,
    val agentId: Long,
    val agentExternalId: String,
    val displayName: String,
    val autoAssigningEnabled: Boolean,
    val passwordRenewalStatus: PasswordRenewalStatus,
    val loginAgreements: List<LoginAgreement>,

    /** 이름 인증 필요 여부 */
    val nameCertificationRequired: Boolean,

    /** 면허 인증 필요 여부 */
    val driverLicenseRequired: Boolean,

    /** 면허 인증 상태 */
    val driverLicenseCertificationStatus: DriverLicenseCertificationStatus?,

    /** 사용자가 프로필 사진을 가지고 있는지 여부 */
    val hasProfilePhoto: Boolean,

    val agentStatus: AgentStatus,
    val phoneNumber: String?
)
