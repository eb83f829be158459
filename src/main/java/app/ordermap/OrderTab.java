/*
 * Enumerates two order tabs: in progress and pending order detail.
 */
package app.ordermap;

public enum OrderTab {
    IN_PROGRESS,
    PENDING_ORDER_DETAIL
}
