/*
 * Starts a delivery-photo upload from the current State. It launches a SavePhotoCoroutine in the
 * view model's scope, which reads viewModel, photoPath and orderId back from this object.
 */
package app.order.detail

import androidx.lifecycle.viewModelScope
import com.airbnb.mvrx.Loading
import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.OrderCommonDetailViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.State

class OnStateUploadLambda(
    val viewModel: OrderCommonDetailViewModel,
    val photoPath: String,
    val orderId: Long
) : (State) -> Unit {

    override fun invoke(state: State) {
        val asyncState = state.uploadDeliveryAsync
        // While an upload is still Loading, no second one is started for the same state.
        if (asyncState is Loading) return

        viewModel.viewModelScope.launch {
            SavePhotoCoroutine(this@OnStateUploadLambda).run()
        }
    }
}
