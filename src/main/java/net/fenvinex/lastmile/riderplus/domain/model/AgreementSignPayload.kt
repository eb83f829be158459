/*
 * Carries an agreement id, its version string and whether it was agreed to.
 */
package net.fenvinex.lastmile.riderplus.domain.model

data class AgreementSignPayload(val id: Long, val version: String, val agree: Boolean)
