/*
 * Runs the view model's getOperationInfo request through executeAsync and folds each Async result
 * into State with a reducer. Success stores the data and clears the error, Fail records the error,
 * and any other result, such as Loading, only updates operationInfoAsync.
 */
package app.drawer

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import net.fenvinex.lastmile.riderplus.domain.model.OperationInfo
import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.State

/**
 * 운영 정보를 요청하고 응답을 뷰 상태에 반영합니다.
 */
internal class OperationInfoCollector(
    private val owner: OperationInfoRefresher,
) {

    suspend fun collect() {
        owner.viewModel.executeAsync(
            function = owner.viewModel.getOperationInfo::execute,
            reducer = OperationInfoReducer.instance,
        )
    }

    private object OperationInfoReducer {

        val instance: State.(Async<OperationInfo?>) -> State = { async ->
            var newState = this
            if (async is Success) {
                newState = newState.copy(
                    operationInfo = async(),
                    operationInfoError = null,
                )
            } else if (async is Fail) {
                // The previous operationInfo is kept, so the last good data stays in state
                // alongside the error.
                newState = newState.copy(
                    operationInfoError = async.error,
                )
            }
            newState.copy(
                operationInfoAsync = async,
            )
        }
    }
}
