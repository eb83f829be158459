package net.fenvinex.lastmile.riderplus.domain.model

/**
 * 메타데이터
 * @property type 메타데이터 종류
 * @property content 메타데이터 값
 */
data class Metadata(
    val type: String,
    val content: Any
)
