/*
 * Holds an agent's profile as one immutable value: username, name, agent number, company, join
 * date, contract type and the tax flag are required, while contact numbers, email, photo, address
 * and both certifications are nullable.
 */
package net.fenvinex.lastmile.riderplus.domain.model

import java.util.Date

data class MyInfo(
    val username: String,
    val name: String,
    val agentNumber: String,
    val companyName: String,
    val phoneNumber: String?,
    val emergencyContactNumber: String?,
    val email: String?,
    val photoUrl: String?,
    val withholdingTaxEnabled: Boolean,
    val address: Address?,
    val driverLicenseCertification: DriverLicenseCertification?,
    val nameCertification: NameCertification?,
    val joinedAt: Date,
    val contractType: AgentContractType
)
