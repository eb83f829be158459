/*
 * Enumerates agent action kinds, each exposing through DataEnum a code string equal to its
 * constant name.
 */
package net.fenvinex.android.network.data.agent.model

import net.fenvinex.android.network.data.common.model.DataEnum

enum class AgentActionTypeDto(override val code: String) : DataEnum {
    TAKE_ORDER("TAKE_ORDER"),
    PICK_UP_ORDER("PICK_UP_ORDER"),
    DELIVER_ORDER("DELIVER_ORDER")
}
