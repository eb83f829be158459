/*
 * Builds the pending-order-detail view model through MvRx's provider when the fragment's
 * lifecycle-aware lazy is first read. It passes the fragment's activity and arguments as context
 * and subscribes the fragment, so every state change invalidates it.
 */
package app.order.pending.detail

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.pending.detail.PendingOrderDetailViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.pending.detail.State

/**
 * Initializes the correct ViewModel for the Fragment.
 */
class ViewModelLazyInitializer(
    val fragment: Fragment,
    private val viewModelKClass: KClass<PendingOrderDetailViewModel>,
    private val viewModelClass: KClass<PendingOrderDetailViewModel>
) : () -> PendingOrderDetailViewModel {

    override fun invoke(): PendingOrderDetailViewModel {
        // The view model class's name is passed as the provider key. The state subscription is
        // made here, on first access, and is tied to the fragment.
        return MvRxViewModelProvider.get(
            viewModelKClass.java,
            State::class.java,
            FragmentViewModelContext(
                activity = fragment.requireActivity(),
                args = fragment._fragmentArgsProvider(),
                fragment = fragment
            ),
            viewModelClass.java.name
        ).also { viewModel ->
            viewModel.subscribe(fragment, subscriber = ViewModelStateObserver(this))
        }
    }
}
