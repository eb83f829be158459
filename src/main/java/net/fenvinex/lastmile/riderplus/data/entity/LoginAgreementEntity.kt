/*
 * One agreement shown at login, with its versioned content, its type and whether certification is
 * required.
 */
package net.fenvinex.lastmile.riderplus.data.entity

data class LoginAgreementEntity(
    val id: Long,
    val title: String,
    val description: String,
    val version: String,
    val content: String,
    val certificationRequired: Boolean,
    val type: AgreementTypeEntity
)
