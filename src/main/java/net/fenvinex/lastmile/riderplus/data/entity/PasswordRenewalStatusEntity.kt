/*
 * Password renewal status, held as one of three fixed values.
 */
package net.fenvinex.lastmile.riderplus.data.entity

enum class PasswordRenewalStatusEntity {
    EXPIRED,
    NEW,
    UNNECESSARY
}
