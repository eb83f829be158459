/*
 * Three severity levels for a system status, from OK to FATAL.
 */
package net.fenvinex.android.network.lastmile.common.model

enum class McashSystemLevelStatusDto {
    OK,
    WARN,
    FATAL
}
