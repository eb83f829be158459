/*
 * Lists the password renewal states EXPIRED, NEW and UNNECESSARY.
 */
package net.fenvinex.android.network.lastmile.agent.model

enum class PasswordRenewalStatusDto {
    EXPIRED, NEW, UNNECESSARY
}
