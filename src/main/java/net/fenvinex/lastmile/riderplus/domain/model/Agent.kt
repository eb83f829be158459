/*
 * Immutable snapshot of one agent, bundling its user, partner, bank accounts, certification,
 * status and contract data.
 */
package net.fenvinex.lastmile.riderplus.domain.model

import java.util.Date

/**
 * Address, contact, nameCertification, depositBankAccount and photoUrl may be null, while
 * withdrawBankAccount is always required; data-class equality compares every field.
 */
data class Agent(
    val id: Long,
    val externalId: String,
    val user: User,
    val partner: Partner,
    val address: Address?,
    val agentNumber: String,
    val autoAssigningEnabled: Boolean,
    val contact: Contact?,
    val driverLicenseRequired: Boolean,
    val nameCertification: NameCertification?,
    val depositMcashAmount: Long,
    val depositBankAccount: BankAccount?,
    val withdrawBankAccount: BankAccount,
    val withdrawAllowed: Boolean,
    val photoUrl: String?,
    val withholdingTaxEnabled: Boolean,
    val joinedAt: Date,
    val agentStatus: AgentStatus,
    val contractType: AgentContractType,
    val dailyCompletedOrdersCount: Int
)
