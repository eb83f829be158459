package net.fenvinex.lastmile.riderplus.domain.model

import java.util.Date

/**
 * 로케이션 정보
 */
data class Trace(
    // 라이더 ID
    val agentExternalId: String,
    // 사용자명
    val username: String,
    // 디바이스 ID
    val deviceId: String,
    // 진행도 크레딧
    val credit: LocationProgressCredit,
    // 진행도 판단에 영향을 준 인식된 상태 목록
    val creditDeterminants: List<DetectedLocation>,
    // 위치 정확도 (m, 낮을수록 정확)
    val horizontalAccuracyMeters: Double?,
    // 위도
    val lat: Double,
    // 경도
    val lng: Double,
    // 타임스탬프
    val timestamp: Date,
    // 로케이션 프로바이더
    val locationProvider: String?,
    // 충전 상태 (on/off)
    val charging: Boolean,
    // 실제 속도
    val speed: Double?,
    // 추정 속도
    val estimatedSpeed: Double?,
    // 실제 방위각
    val bearing: Double?,
    // 추정 방위각
    val estimatedBearing: Double?
)
