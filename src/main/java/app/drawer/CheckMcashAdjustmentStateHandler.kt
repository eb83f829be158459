/*
 * A callback on drawer state that launches CheckMcashAdjustmentAction in the view model scope
 * unless the check is already Loading. That action writes its async result back into the state,
 * which is where this guard reads it.
 */
package app.drawer

import androidx.lifecycle.viewModelScope
import com.airbnb.mvrx.Loading
import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.DrawerViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.State

class CheckMcashAdjustmentStateHandler(val viewModel: DrawerViewModel) : (State) -> Unit {
    override fun invoke(state: State) {
        if (state.checkMcashAdjustmentAsync !is Loading) {
            viewModel.viewModelScope.launch {
                CheckMcashAdjustmentAction(this@CheckMcashAdjustmentStateHandler).execute()
            }
        }
    }
}
