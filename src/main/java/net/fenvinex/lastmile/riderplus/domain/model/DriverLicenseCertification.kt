/*
 * Holds one agent's driver license certification record: its review status, license details,
 * validity dates and an image reference, all non-null.
 */
package net.fenvinex.lastmile.riderplus.domain.model

import java.util.Date

data class DriverLicenseCertification(
    val status: DriverLicenseCertificationStatus,
    val agentId: Long,
    val name: String,
    val identificationNumber: String,
    val licenseNumber: String,
    val licenseTypes: List<String>,
    val acfn: String,
    val issuedAt: Date,
    val expiredAt: Date,
    val imageUri: String
)
