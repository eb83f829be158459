/*
 * Moshi's enum adapter matches these names letter for letter, since no constant has @Json.
 */
package net.fenvinex.android.network.lastmile.common.model

enum class AgentOrderStatusesDto {
    OFF_ORDER, ON_ORDER, EMPTY
}
