/*
 * A second reflective reference to State.changePasswordAsync, with the same name, signature and
 * getter as ChangePasswordAsyncGetterRef; the receiver must be a State.
 */
package app.changepassword.ui

import kotlin.jvm.internal.PropertyReference1Impl
import net.fenvinex.lastmile.riderplus.presentation.fragment.password.change.State

public object ChangePasswordAsyncPropertyRef : PropertyReference1Impl(
    State::class.java,
    "changePasswordAsync",
    "getChangePasswordAsync()Lcom/airbnb/mvrx/Async;",
    0
) {

    public override fun get(receiver: Any?): Any? = (receiver as State).changePasswordAsync
}
