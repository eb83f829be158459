/*
 * Lists the causes a forced logout can report.
 */
package net.fenvinex.android.network.lastmile.common.model

/**
 * Why the server logged the rider out (the "cause" of a force-logout push).
 */
enum class ForceLogoutCauseDto {
    PARTNER_CHANGED,
    USER_INFO_CHANGED,
    EMPLOYMENT_STATUS_CHANGED,
    CROSS_APP_NOT_ALLOWED,
    /**
     * The catch-all for causes not named above.
     */
    ETC
}
