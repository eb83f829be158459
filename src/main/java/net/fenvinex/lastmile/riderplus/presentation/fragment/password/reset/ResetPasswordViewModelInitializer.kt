/*
 * Serves as ResetPasswordFragment's lifecycleAwareLazy initializer, so invoke runs once, on the
 * view model's first access.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.password.reset

import androidx.fragment.app.Fragment
import app.password.reset.ResetPasswordDismissAction
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider

/**
 * Builds ResetPasswordFragment's view model on first access (MvRx's fragment view model), and
 * redraws the fragment on each state.
 */
class ResetPasswordViewModelInitializer(
    val fragment: Fragment
) : () -> ResetPasswordViewModel {
    override fun invoke(): ResetPasswordViewModel {
        val viewModelContext = FragmentViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider(), fragment)
        // The view model is keyed by its class name in the fragment's view-model store. A
        // recreated fragment gets the existing instance, and the companion factory runs only when
        // the instance is first created.
        val viewModel = MvRxViewModelProvider.get(
            ResetPasswordViewModel::class.java,
            State::class.java,
            viewModelContext,
            ResetPasswordViewModel::class.java.name
        )
        viewModel.subscribe(fragment, subscriber = ResetPasswordDismissAction(this))
        return viewModel
    }
}
