/*
 * Exposes State.loginAsync as a property reference, like LoginAsyncProperty, with the same owner,
 * name, signature and flags, so either can select the field.
 */
package app.login

import com.airbnb.mvrx.Async
import kotlin.jvm.internal.PropertyReference1Impl
import net.fenvinex.lastmile.riderplus.presentation.fragment.login.State

object LoginAsyncPropertyAlt : PropertyReference1Impl(
    State::class.java,
    "loginAsync",
    "getLoginAsync()Lcom/airbnb/mvrx/Async;",
    0
) {
    override operator fun get(receiver: Any): Async<*> {
        return (receiver as State).loginAsync
    }
}
