/*
 * Property reference for State.mapInitialized with the same name and getter signature as
 * MapInitializedProperty; get reads it from a State receiver.
 */
package app.ordermap

import kotlin.jvm.internal.PropertyReference1Impl
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.map.State

internal object MapInitializedReference : PropertyReference1Impl(
    State::class.java,
    "mapInitialized",
    "getMapInitialized()Z",
    0
) {
    override fun get(_this: Any?): Any? = (_this as State).mapInitialized
}
