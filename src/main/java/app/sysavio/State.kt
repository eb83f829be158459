/*
 * Every field starts null, meaning no orders loaded, no agent and no error.
 */
package app.sysavio

data class State(val orders: OrderList? = null,
                 val loggedInUserAgentId: Long? = null,
                 val recentError: Throwable? = null)
