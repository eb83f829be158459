package app.ui.inprogress.map

/**
 * The order a selection change picks; null clears the selection.
 */
class OrderSelection(val selectedOrderId: Long?)
