package net.fenvinex.android.network.lastmile.common.model

import q1.i.a.q

/**
 * Unlike its sibling DTOs here, this class does not implement Serializable.
 */
data class AgreementIdWithVersionDto(
    @q(name = "agreementId") val agreementId: Long,
    @q(name = "version") val version: String?,
    @q(name = "agree") val agree: Boolean
)
