/*
 * Exposes the MyInfo State.myInfoAsync as a property reference; get casts the receiver to State
 * before reading it.
 */
package app.myinfo

import kotlin.jvm.internal.PropertyReference1Impl
import net.fenvinex.lastmile.riderplus.presentation.fragment.myinfo.State

object MyInfoAsyncProperty : PropertyReference1Impl(
    State::class.java,
    "myInfoAsync",
    "getMyInfoAsync()Lcom/airbnb/mvrx/Async;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as State).myInfoAsync
}
