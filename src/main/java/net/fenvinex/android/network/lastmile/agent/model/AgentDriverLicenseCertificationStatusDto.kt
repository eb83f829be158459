/*
 * License certification states, matched to JSON by constant name.
 */
package net.fenvinex.android.network.lastmile.agent.model

enum class AgentDriverLicenseCertificationStatusDto {

    APPROVED,

    PENDING,
    REJECTED
}
