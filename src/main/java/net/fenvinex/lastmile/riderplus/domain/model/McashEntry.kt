package net.fenvinex.lastmile.riderplus.domain.model

import java.util.Date

/**
 * Amounts are whole Long values. WithholdingTax, referenceNumber, requesterUsername and createdAt
 * may be null, so callers must handle their absence.
 */
data class McashEntry(
    val id: String,

    /** 항목 카테고리 */
    val category: McashEntryCategory,

    /** 항목 구분 (입금, 출금) */
    val type: McashEntryType,

    /** 항목 상태 (출금 대기, 출금 시도, 출금 완료) */
    val status: McashEntryStatus,

    /** 항목 설명 (주문 내역, 충전 계좌, 출금 사유) */
    val description: String,

    /** 금액 정보 */
    val amount: Long,

    /** 원천세 차감액 */
    val withholdingTax: Long?,

    /** 주문 또는 라이더 참조 번호 */
    val referenceNumber: String?,

    /** 출금 신청 대표자명 */
    val applicantName: String,

    /** 입금액일 경우 출금 계좌명, 출금액일 경우 입금 계좌명 */
    val correspondingName: String,

    /** 요청자 username */
    val requesterUsername: String?,

    /** 출금 생성 날짜 */
    val createdAt: Date?,
)
