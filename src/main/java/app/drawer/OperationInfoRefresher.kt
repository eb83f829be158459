/*
 * Starts an operation-info request in the view model's scope unless one is already Loading,
 * passing itself so OperationInfoCollector can reach the view model.
 */
package app.drawer

import androidx.lifecycle.viewModelScope
import com.airbnb.mvrx.Loading
import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.DrawerViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.State

/**
 * 운영 정보를 요청 중이 아니면 새로 요청합니다.
 */
internal class OperationInfoRefresher(
    val viewModel: DrawerViewModel,
) : (State) -> Unit {

    override fun invoke(state: State) {
        // This avoids launching a second request while one is still in flight.
        if (state.operationInfoAsync !is Loading) {
            viewModel.viewModelScope.launch {
                OperationInfoCollector(this@OperationInfoRefresher).collect()
            }
        }
    }
}
