package app.passwordchange

import androidx.fragment.app.Fragment
import net.fenvinex.lastmile.riderplus.presentation.fragment.requirement.password.RequestPasswordChangeViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.requirement.password.State
import p1.c0.t
import q1.a.a.i0
import q1.a.a.o
import kotlin.reflect.KClass

class ViewModelInitializer(
    val fragment: Fragment,
    private val viewModelKClass: KClass<RequestPasswordChangeViewModel>,
    private val viewModelClass: KClass<RequestPasswordChangeViewModel>
) : Function0<RequestPasswordChangeViewModel> {
    override fun invoke(): RequestPasswordChangeViewModel {
        val viewModelJavaClass = viewModelKClass.java
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must run only after attachment.
        val activity = fragment.requireActivity()
        val stateClass = State::class.java
        val delegate = t.a(fragment)
        val viewModelContext = o(activity, delegate, fragment)
        val viewModel = i0.a(
            viewModelJavaClass,
            stateClass,
            viewModelContext,
            viewModelClass.java.name
        )
        // FragmentUpdateLambda receives this initializer so it can reach the fragment later.
        viewModel.j(fragment, subscriber = FragmentUpdateLambda(this))
        return viewModel
    }
}
