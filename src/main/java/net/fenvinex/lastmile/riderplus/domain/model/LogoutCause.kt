/*
 * Lists the causes a logout can be tagged with, with ETC covering any other cause.
 */
package net.fenvinex.lastmile.riderplus.domain.model

enum class LogoutCause {
    USER_INTENTION,
    USER_INFO_CHANGED,
    PARTNER_CHANGED,
    EMPLOYMENT_STATUS_CHANGED,
    UNAUTHORIZED_FROM_SPLASH,
    CROSS_APP_NOT_ALLOWED,
    ETC,
}
