package app.drawer

import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.State

object OperationInfoProperty {
    /**
     * Can return null, so callers must handle a missing operationInfo.
     */
    fun get(state: State) = state.operationInfo
}
