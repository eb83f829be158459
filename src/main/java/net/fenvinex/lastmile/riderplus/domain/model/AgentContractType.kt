/*
 * Code-and-name pair whose data-class equality compares both fields, not only code.
 */
package net.fenvinex.lastmile.riderplus.domain.model

data class AgentContractType(val code: String, val name: String)
