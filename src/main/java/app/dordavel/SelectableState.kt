/*
 * Row selection mode: Selected with an optional order id, or Unselected.
 */
package app.dordavel

internal sealed class SelectableState {
    class Selected(val orderId: Long?): SelectableState() {

        /**
         * Equality and hash depend on orderId alone, so two Selected values with the same id are
         * equal states.
         */
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other is Selected -> orderId == other.orderId
            else -> false
        }

        override fun hashCode(): Int = orderId?.hashCode() ?: 0

        override fun toString(): String {
            return "Selected(orderId=$orderId)"
        }

    }

    object Unselected: SelectableState()
}
