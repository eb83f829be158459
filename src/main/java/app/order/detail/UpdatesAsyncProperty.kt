/*
 * Property reference for State.getUpdatesAsync, an Async value; get casts the receiver to State
 * and returns that field, failing for other receivers.
 */
package app.order.detail

import kotlin.jvm.internal.PropertyReference1Impl
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.State

internal object UpdatesAsyncProperty : PropertyReference1Impl(State::class.java, "getUpdatesAsync", "getGetUpdatesAsync()Lcom/airbnb/mvrx/Async;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as State).getUpdatesAsync
    }
}
