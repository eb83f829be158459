/*
 * Reflective property reference to State.changePasswordAsync, so code that takes a KProperty1 can
 * read that field from any State.
 */
package app.changepassword.ui

import kotlin.jvm.internal.PropertyReference1Impl
import net.fenvinex.lastmile.riderplus.presentation.fragment.password.change.State

public object ChangePasswordAsyncGetterRef : PropertyReference1Impl(
    State::class.java,
    "changePasswordAsync",
    "getChangePasswordAsync()Lcom/airbnb/mvrx/Async;",
    0
) {

    public override fun get(receiver: Any?): Any? = (receiver as State).changePasswordAsync
}
