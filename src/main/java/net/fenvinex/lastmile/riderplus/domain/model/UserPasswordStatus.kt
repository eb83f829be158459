package net.fenvinex.lastmile.riderplus.domain.model

/**
 * 유저 비밀번호 정보 (모델)
 */
data class UserPasswordStatus(
    /**
     * 변경 필요 여부
     */
    val needChange: Boolean,

    /**
     * 변경 상태
     */
    val renewalStatus: PasswordRenewalStatus
)
