/*
 * Marks enums that are serialized by a per-constant code string.
 */
package net.fenvinex.android.network.data.common.model

/**
 * An enum of the agent-data server whose wire value is [code] rather than its constant name.
 */
interface DataEnum {
    /**
     * The exact string used on the wire.
     */
    val code: String
}
