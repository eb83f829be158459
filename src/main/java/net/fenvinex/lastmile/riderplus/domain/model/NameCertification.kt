/*
 * Immutable name certification record, where only the date of birth may be null.
 */
package net.fenvinex.lastmile.riderplus.domain.model

import java.util.Date

data class NameCertification(
    val id: Long,
    val certName: String,
    val certId: String,
    val dateOfBirth: Date?
)
