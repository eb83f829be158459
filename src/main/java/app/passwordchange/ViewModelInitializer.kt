/*
 * Supplies the lazy creation step for the fragment's RequestPasswordChangeViewModel. It builds a
 * FragmentViewModelContext from the host activity, the fragment's arguments and the fragment
 * itself, and asks MvRxViewModelProvider for the view model with State as its state class. It then
 * subscribes the fragment so that every state update runs FragmentUpdateLambda.
 */
package app.passwordchange

import androidx.fragment.app.Fragment
import net.fenvinex.lastmile.riderplus.presentation.fragment.requirement.password.RequestPasswordChangeViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.requirement.password.State
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass

class ViewModelInitializer(
    val fragment: Fragment,
    private val viewModelKClass: KClass<RequestPasswordChangeViewModel>,
    private val viewModelClass: KClass<RequestPasswordChangeViewModel>
) : Function0<RequestPasswordChangeViewModel> {
    override fun invoke(): RequestPasswordChangeViewModel {
        val viewModelJavaClass = viewModelKClass.java
        // requireActivity throws if the fragment is not attached, so this must run after
        // attachment.
        val activity = fragment.requireActivity()
        val stateClass = State::class.java
        val delegate = fragment._fragmentArgsProvider()
        val viewModelContext = FragmentViewModelContext(activity, delegate, fragment)
        val viewModel = MvRxViewModelProvider.get(
            viewModelJavaClass,
            stateClass,
            viewModelContext,
            viewModelClass.java.name
        )
        viewModel.subscribe(fragment, subscriber = FragmentUpdateLambda(this))
        return viewModel
    }
}
