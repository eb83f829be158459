/*
 * Exposes State.myInfo as a property reference; get casts the receiver to State, so another
 * receiver throws ClassCastException.
 */
package app.myinfo

import kotlin.jvm.internal.PropertyReference1Impl
import net.fenvinex.lastmile.riderplus.presentation.fragment.myinfo.State

object MyInfoProperty : PropertyReference1Impl(
    State::class.java,
    "myInfo",
    "getMyInfo()Lnet/fenvinex/lastmile/riderplus/domain/model/MyInfo;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as State).myInfo
}
