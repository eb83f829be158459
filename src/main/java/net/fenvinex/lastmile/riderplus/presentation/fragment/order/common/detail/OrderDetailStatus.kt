package net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail

/**
 * The completed-order screen's name for [app.order.detail.OrderStepStatus].
 */
typealias OrderDetailStatus = app.order.detail.OrderStepStatus
