/*
 * Category object holding NavigationApp, whose three constants print as Korean app names through
 * toString.
 */
package app.analytics.category

object NavigationCategory :
    EventCategory("연결_내비게이션_선택") {

    enum class NavigationApp {
        T_MAP {
            override fun toString() = "티맵"
        },
        KAKAO_NAVI {
            override fun toString() = "카카오내비"
        },
        KAKAO_MAP {
            override fun toString() = "카카오지도"
        },
    }
}
