/*
 * Rank letters are matched against JSON values by their exact constant names.
 */
package net.fenvinex.android.network.lastmile.common.model

enum class AgentRankDto { S, A, B, C, D, EMPTY }
