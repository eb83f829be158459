/*
 * Reflective reference to State's mapInitialized flag; get casts the receiver to State and returns
 * the boxed Boolean.
 */
package app.ordermap

import kotlin.jvm.internal.PropertyReference1Impl
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.map.State

internal object MapInitializedProperty : PropertyReference1Impl(State::class.java, "mapInitialized", "getMapInitialized()Z", 0) {
    override fun get(_this: Any?): Any? = (_this as State).mapInitialized
}
