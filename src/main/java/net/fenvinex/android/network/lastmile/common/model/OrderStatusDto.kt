package net.fenvinex.android.network.lastmile.common.model

/**
 * Moshi matches constant names to the JSON strings, so renaming one changes the wire format.
 */
enum class OrderStatusDto {
    AWAITING, // 접수대기
    SUBMITTED, // 접수
    ASSIGNED, // 배차
    PICKED_UP, // 픽업
    DELIVERED, // 완료
    CANCELED, // 접수취소
    RETURN, // 반송
    RETURNED, // 반송완료
    EMPTY // 알 수 없음
}
