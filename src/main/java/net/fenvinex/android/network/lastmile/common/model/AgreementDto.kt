package net.fenvinex.android.network.lastmile.common.model

import java.io.Serializable

import q1.i.a.q

/**
 * No serialVersionUID is declared, so changing these properties changes the computed serialization
 * ID.
 */
data class AgreementDto(
    @q(name = "id") val id: Long,
    @q(name = "title") val title: String?,
    @q(name = "description") val description: String?,
    @q(name = "version") val version: String?,
    @q(name = "content") val content: String?,
    @q(name = "certificationRequired") val certificationRequired: Boolean,
    @q(name = "agreementType") val agreementType: AgreementType?
) : Serializable
