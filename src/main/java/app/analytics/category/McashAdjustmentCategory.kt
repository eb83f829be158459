/*
 * Category object holding McashAdjustmentStatus, three statuses whose toString returns a Korean
 * label rather than the constant name.
 */
package app.analytics.category

object McashAdjustmentCategory : EventCategory("M캐시_자동조정정책_리스트") {
    enum class McashAdjustmentStatus {
        IN_PROGRESS {
            override fun toString() = "진행중"
        },
        COMPLETED {
            override fun toString() = "완료"
        },
        STOPPED {
            override fun toString() = "중단"
        },
    }
}
