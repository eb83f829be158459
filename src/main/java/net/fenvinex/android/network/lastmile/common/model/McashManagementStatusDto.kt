/*
 * Two values, CAN and CAN_NOT, for an Mcash management status.
 */
package net.fenvinex.android.network.lastmile.common.model

enum class McashManagementStatusDto {
    CAN,
    CAN_NOT,
}
