package net.fenvinex.android.network.lastmile.common.model

/**
 * Moshi decodes these by name, so renaming a constant breaks existing payloads.
 */
enum class PayTimeDto {
    /** 접수 시 */
    AT_SUBMIT,

    /** 출발지 */
    AT_ORIGIN,

    /** 도착지  */
    AT_DESTINATION,

    /** 일단위 마감시  */
    AFTER_COMPLETION,

    EMPTY
}
