/*
 * Declares two more aliases for the same step-status enum, so their values interchange freely.
 */
package app.order.detail

/**
 * The screen that opened an order detail goes by three names among the detail's hosts; all of them
 * are [OrderStepStatus] (IN_PROGRESS, COMPLETED, PENDING).
 */
typealias OrderStatus2 = OrderStepStatus

typealias OrderStatus = OrderStepStatus
