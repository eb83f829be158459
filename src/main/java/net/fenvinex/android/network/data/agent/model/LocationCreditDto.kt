package net.fenvinex.android.network.data.agent.model

enum class LocationCreditDto
{
    CREDIBLE,

    /** 위치를 신뢰할 수 없음 */
    INCREDIBLE,

    INDETERMINATE,

    INVALID,
}
