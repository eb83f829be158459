/*
 * Two-valued withdrawal permission flag, ALLOW or NOT_ALLOW, as an enum.
 */
package net.fenvinex.android.network.lastmile.common.model

enum class McashWithdrawAllowStatusDto {
    ALLOW,
    NOT_ALLOW
}
