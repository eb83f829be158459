/*
 * Copies State with operationInfo replaced by the given value, so a null argument removes any
 * operation info stored before.
 */
package app.ui.inprogress.map

import net.fenvinex.lastmile.riderplus.domain.model.OperationInfo
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.State

class OperationInfoUpdate(private val operationInfo: OperationInfo?) : Function1<State, State> {
    override fun invoke(state: State): State {
        return state.copy(operationInfo = operationInfo)
    }
}
