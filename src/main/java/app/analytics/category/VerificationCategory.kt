/*
 * Logs failed verification results: failureEvent builds an event with a fixed label and puts the
 * given VerificationErrorType under reason in the JSON payload.
 */
package app.analytics.category

import app.analytics.log.ScreenView

object VerificationCategory :
    EventCategory("본인인증") {

    enum class VerificationErrorType {
        MISMATCH_AGREEMENT {
            override fun toString() = "저장된 인증 정보 상이(약관동의)"
        },
        MISMATCH_MCASH {
            override fun toString() = "저장된 인증 정보 상이(M캐시정보변경)"
        },
        DUPLICATED {
            override fun toString() = "다른 계정에서 사용중"
        },
        NETWORK {
            override fun toString() = "네트워크 문제"
        },
        ETC {
            override fun toString() = "기타"
        },
    }

    /**
     * Returns an unsent builder; the caller must call show() to dispatch it.
     */
    fun failureEvent(reason: VerificationErrorType): ScreenView = createEvent("인증")
        .apply { label = "결과_업데이트_실패" }
        .withParams("reason" to reason)
}
