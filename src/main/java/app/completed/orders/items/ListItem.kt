/*
 * Sealed base for all rows of the list; each row supplies a string key.
 */
package app.completed.orders.items

sealed class ListItem {
    abstract fun key(): String
}
