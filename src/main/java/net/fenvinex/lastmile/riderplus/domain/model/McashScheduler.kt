package net.fenvinex.lastmile.riderplus.domain.model

import java.util.Date

/**
* 정산정보 스케줄러 목록의 한 행
*
* @param[id] 스케줄러 ID
* @param[adjustmentType] 조정 유형
* @param[schedulerStatus] 스케줄러 상태 ([진행, 중단, 종료])
* @param[name] 스케줄 명
* @param[mainCategory] 대분류
* @param[subCategory] 소분류
* @param[description] 거래상세 설명
* @param[totalAdjustmentAmount] 전체 거래금액
* @param[remainingAdjustmentAmount] 잔여 거래금액
* @param[applicantName] 신청인 성명
* @param[applicantType] 신청인 유형
* @param[applicantUserId] 신청인 고유번호
* @param[correspondingName] 상대방 성명
* @param[correspondingType] 상대방 유형
* @param[correspondingUserId] 상대방 고유번호
* @param[installmentCount] 분할 수
* @param[executionCount] 실행 횟수
* @param[pendingCount] 대기 횟수
* @param[startedAt] 시작일
* @param[weeklyInterval] 주간 반복 요일
* @param[monthlyInterval] 월간 반복 일자
* @param[firstExecutionDate] 첫 실행 일
* @param[nextExecutionDate] 다음 실행 일
* @param[lastExecutionDate] 종료 실행 일
* @param[createdByName] 등록자 명
* @param[memo] 메모
*/
data class McashScheduler(
    val id: Long,
    val adjustmentType: McashAdjustmentType,
    val schedulerStatus: McashSchedulerStatus,
    val name: String,
    val mainCategory: McashEntryCategory,
    val subCategory: String,
    val description: String,
    val totalAdjustmentAmount: Long,
    val remainingAdjustmentAmount: Long,
    val applicantName: String,
    val applicantType: String,
    val applicantUserId: Long,
    val correspondingName: String,
    val correspondingType: String,
    val correspondingUserId: Long,
    val installmentCount: Int,
    val executionCount: Int,
    val pendingCount: Int,
    val startedAt: Date,
    val weeklyInterval: String?,
    val monthlyInterval: String?,
    val firstExecutionDate: Date?,
    val nextExecutionDate: Date?,
    val lastExecutionDate: Date?,
    val createdByName: String,
    val memo: String,
)
