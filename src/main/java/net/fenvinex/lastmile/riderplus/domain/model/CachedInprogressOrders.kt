package net.fenvinex.lastmile.riderplus.domain.model

/**
 * 최신 주문 내역 또는 에러 정보를 전달하기 위한 클래스.
 *
 * @param orders 주문 내역
 * @param recentError 최근 발생한 에러
 */
data class CachedInprogressOrders(
    val orders: List<Order>? = null,
    val recentError: Throwable? = null
)
