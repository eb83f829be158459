/*
 * Three renewal states a password can be in: expired, new or unnecessary.
 */
package net.fenvinex.lastmile.riderplus.domain.model

enum class PasswordRenewalStatus {
    EXPIRED, NEW, UNNECESSARY
}
